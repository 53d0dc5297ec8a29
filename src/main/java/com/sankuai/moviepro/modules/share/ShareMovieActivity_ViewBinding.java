/*
 * Binds the three views of ShareMovieActivity: the constructor looks each one up by id under
 * source, casts it and stores it in the activity's package-visible field, failing if a view is
 * missing. unbind nulls those fields and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.sankuai.moviepro.modules.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.moviepro.R;

public class ShareMovieActivity_ViewBinding<T extends ShareMovieActivity> implements Unbinder {
    protected T target;

    public ShareMovieActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.img, "field 'image'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'content'", EditText.class);
        target.wordsCounterTextView = Utils.findRequiredViewAsType(source, R.id.words_counter, "field 'wordsCounterTextView'", TextView.class);
    }

    @Override
    public void unbind() {

        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.content = null;
        target.wordsCounterTextView = null;

        this.target = null;
    }
}
