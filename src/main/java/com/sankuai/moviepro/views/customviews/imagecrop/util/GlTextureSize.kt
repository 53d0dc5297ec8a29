/*
 * Reads the GPU's GL_MAX_TEXTURE_SIZE by briefly building an OpenGL ES 2 environment on the
 * default EGL display. It chooses an RGBA8888 config, creates a context and a 100x100 pbuffer
 * surface, and makes them current so a GLES20 query can run. It then unbinds and destroys
 * everything in reverse order. BitmapLoader calls this when shrinkOnly is true, so that a decoded
 * bitmap never exceeds the returned size.
 */
package com.sankuai.moviepro.views.customviews.imagecrop.util

import android.opengl.EGL14
import android.opengl.GLES20

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext

object GlTextureSize {

    fun queryMaxTextureSize(): Int {
        val version = IntArray(2)
        val egl = EGLContext.getEGL() as EGL10
        val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        egl.eglInitialize(display, version)
        val configAttr = intArrayOf(EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE)
        val numConfigs = IntArray(1)
        // With a null config array, this first call only counts the matching configs into
        // numConfigs, which then sizes the array for the second call.
        egl.eglChooseConfig(display, configAttr, null, 0, numConfigs)
        val configs = arrayOfNulls<EGLConfig>(numConfigs[0])
        egl.eglChooseConfig(display, configAttr, configs, numConfigs[0], numConfigs)
        val mConfig = configs[0]
        val contextAttr = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
        val context = egl.eglCreateContext(display, mConfig, EGL10.EGL_NO_CONTEXT, contextAttr)
        val surfaceAttr = intArrayOf(EGL10.EGL_WIDTH, 100, EGL10.EGL_HEIGHT, 100, EGL10.EGL_NONE)
        val surface = egl.eglCreatePbufferSurface(display, mConfig, surfaceAttr)
        // glGetIntegerv reads from the context current on this thread, so the context must be
        // bound before the query.
        egl.eglMakeCurrent(display, surface, surface, context)
        val max = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, max, 0)
        // The context is unbound before the surface and context are destroyed, so no GL state
        // stays current on the calling thread.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
        egl.eglDestroySurface(display, surface)
        egl.eglDestroyContext(display, context)
        egl.eglTerminate(display)
        return max[0]
    }
}
