/*
 * Converts this SDK's animation models into the Tencent map SDK's animation classes.
 * toTencentAnimation reads the animation type and hands it to one converter per kind. Each
 * converter builds the Tencent object from the type-specific values, then copyAnimationBase copies
 * the duration, the interpolator and a listener bridge. Sets call toTencentAnimation for every
 * child, so nested sets convert depth-first. A null input gives a null result in each converter.
 */
package com.sankuai.meituan.mapsdk.tencentadapter;

import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.AnimationSet;
import com.sankuai.meituan.mapsdk.maps.model.animation.EmergeAnimation;
import com.sankuai.meituan.mapsdk.maps.model.animation.RotateAnimation;
import com.sankuai.meituan.mapsdk.maps.model.animation.ScaleAnimation;
import com.sankuai.meituan.mapsdk.maps.model.animation.TranslateAnimation;
import com.tencent.tencentmap.mapsdk.maps.model.AlphaAnimation;
import com.tencent.tencentmap.mapsdk.maps.model.AnimationListener;
import com.tencent.tencentmap.mapsdk.maps.model.BaseAnimation;

import java.util.List;

public final class AnimationConverter {

  /**
   * Copies the duration and interpolator directly, and wraps the origin's listener in a Tencent
   * AnimationListener that forwards the start and end events. When the origin has no listener, the
   * destination's listener is left as it was.
   */
  public static void copyAnimationBase(Animation origin,
      com.tencent.tencentmap.mapsdk.maps.model.Animation destination) {
    destination.setDuration(origin.getDuration());
    destination.setInterpolator(origin.getInterpolator());
    final Animation.AnimationListener listener = origin.getAnimationListener();
    if (listener != null) {
      destination.setAnimationListener(new AnimationListener() {
        @Override
        public void onAnimationStart() {
          listener.onAnimationStart();
        }

        @Override
        public void onAnimationEnd() {
          listener.onAnimationEnd();
        }
      });
    }
  }

  public static AlphaAnimation toTencentAlphaAnimation(
          com.sankuai.meituan.mapsdk.maps.model.animation.AlphaAnimation origin) {
    AlphaAnimation destination = null;
    if (origin != null) {
      destination = new AlphaAnimation(origin.getFromAlpha(), origin.getToAlpha());
      copyAnimationBase(origin, destination);
    }
    return destination;
  }

  public static com.tencent.tencentmap.mapsdk.maps.model.Animation toTencentAnimation(Animation origin) {
    BaseAnimation destination = null;
    if (origin != null) {
      // The type decides which cast is applied. A type not listed here falls to default, and the
      // method returns null.
      switch (origin.getType()) {
        case SET:
          destination = toTencentAnimationSet((AnimationSet) origin);
          break;
        case ALPHA:
          destination = toTencentAlphaAnimation(
                  (com.sankuai.meituan.mapsdk.maps.model.animation.AlphaAnimation) origin);
          break;
        case ROTATE:
          destination = toTencentRotateAnimation((RotateAnimation) origin);
          break;
        case SCALE:
          destination = toTencentScaleAnimation((ScaleAnimation) origin);
          break;
        case TRANSLATE:
          destination = toTencentTranslateAnimation((TranslateAnimation) origin);
          break;
        case EMERGE:
          destination = toTencentEmergeAnimation((EmergeAnimation) origin);
          break;
        default:
          break;
      }
    }
    return destination;
  }

  public static com.tencent.tencentmap.mapsdk.maps.model.AnimationSet toTencentAnimationSet(AnimationSet origin) {
    com.tencent.tencentmap.mapsdk.maps.model.AnimationSet destination = null;
    if (origin != null) {
      // The share-interpolator setting goes only to the constructor.
      destination = new com.tencent.tencentmap.mapsdk.maps.model.AnimationSet(origin.isShareInterpolator());
      // Holds the longest child duration seen so far, used when bit 2 of the flag is clear.
      long duration = 0L;
      // Flag bits are tested independently: flag 3 applies both the shared interpolator and the
      // set's own duration, and flag 0 applies neither.
      int flag = origin.getFlag();
      List<Animation> animationList = origin.getAnimationList();
      if (animationList != null) {
        for(Animation ani : animationList){
          com.tencent.tencentmap.mapsdk.maps.model.Animation desAni = toTencentAnimation(ani);
          // bit 1: children take the set's interpolator
          if((flag & 1) == 1){
            desAni.setInterpolator(origin.getInterpolator());
          }
          destination.addAnimation(desAni);
          // With children of 300 and 500 the loop leaves 500; with no children or a null list it
          // stays 0.
          if(ani.getDuration() > duration){
            duration = ani.getDuration();
          }
        }
      }
      // The set always gets its own interpolator, whatever the flag bits are.
      destination.setInterpolator(origin.getInterpolator());
      // bit 2: use the set's own duration, otherwise the longest child duration
      if((flag & 2) == 2){
        destination.setDuration(origin.getDuration());
      }else {
        destination.setDuration(duration);
      }
      // The listener is bridged here directly. copyAnimationBase would also reset the duration to
      // the set's own value, undoing the longest-child choice made above.
      final Animation.AnimationListener listener = origin.getAnimationListener();
      if (listener != null) {
        destination.setAnimationListener(new AnimationListener() {
          @Override
          public void onAnimationStart() {
            listener.onAnimationStart();
          }

          @Override
          public void onAnimationEnd() {
            listener.onAnimationEnd();
          }
        });
      }
    }
    return destination;
  }

  public static com.tencent.tencentmap.mapsdk.maps.model.EmergeAnimation toTencentEmergeAnimation(EmergeAnimation origin) {
    com.tencent.tencentmap.mapsdk.maps.model.EmergeAnimation destination = null;
    if (origin != null) {
      // The target position is converted to a Tencent LatLng through MapOptionsConverter.
      destination = new com.tencent.tencentmap.mapsdk.maps.model.EmergeAnimation(
              MapOptionsConverter.toTencentLatLng(origin.getTarget()));
      copyAnimationBase(origin, destination);
    }
    return destination;
  }

  public static com.tencent.tencentmap.mapsdk.maps.model.RotateAnimation toTencentRotateAnimation(RotateAnimation origin) {
    com.tencent.tencentmap.mapsdk.maps.model.RotateAnimation destination = null;
    if (origin != null) {
      // Arguments go in the order from-degree, to-degree, then pivot x, y and z.
      destination = new com.tencent.tencentmap.mapsdk.maps.model.RotateAnimation(origin.getFromdegree(),
              origin.getTodegree(), origin.getPivotx(), origin.getPivoty(), origin.getPivotz());
      copyAnimationBase(origin, destination);
    }
    return destination;
  }

  public static com.tencent.tencentmap.mapsdk.maps.model.ScaleAnimation toTencentScaleAnimation(ScaleAnimation origin) {
    com.tencent.tencentmap.mapsdk.maps.model.ScaleAnimation destination = null;
    if (origin != null) {
      // Argument order is fromX, toX, fromY, toY, matching the Tencent constructor.
      destination = new com.tencent.tencentmap.mapsdk.maps.model.ScaleAnimation(origin.getFromX(),
              origin.getToX(), origin.getFromY(), origin.getToY());
      copyAnimationBase(origin, destination);
    }
    return destination;
  }

  public static com.tencent.tencentmap.mapsdk.maps.model.TranslateAnimation toTencentTranslateAnimation(TranslateAnimation origin) {
    com.tencent.tencentmap.mapsdk.maps.model.TranslateAnimation destination = null;
    if (origin != null) {
      // Like the emerge animation, only the converted target position is passed.
      destination = new com.tencent.tencentmap.mapsdk.maps.model.TranslateAnimation(
              MapOptionsConverter.toTencentLatLng(origin.getTarget()));
      copyAnimationBase(origin, destination);
    }
    return destination;
  }
}
