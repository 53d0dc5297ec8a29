/*
 * Shows one Experience inside BaseDeleteView through an ExperienceComponent found by the id
 * cpt_experience. bindData converts the entity with ExperienceItemFactory.create, passing the
 * current showEdit flag, and hands the resulting item to the component. The readOnly argument is
 * not consulted. Because showEdit is read only at bind time, setShowEdit must be called before
 * bindData to affect the displayed item.
 */
package com.sankuai.moviepro.views.block.delete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.BaseDeleteView;
import com.sankuai.moviepro.components.user.ExperienceComponent;
import com.sankuai.moviepro.mapper.user.ExperienceItemFactory;
import com.sankuai.moviepro.model.entities.usercenter.Experience;

public class ExperienceBlock extends BaseDeleteView<Experience> {

    public static ChangeQuickRedirect patchRedirect18;

    private ExperienceComponent experienceComponent;

    /**
     * Defaults to false and is read only by bindData.
     */
    private boolean showEdit;

    public ExperienceBlock(Context context) {
        super(context);
        initViews();
    }

    public ExperienceBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExperienceBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect18, false, 15678, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect18, false, 15678, new Class[0], Void.TYPE);
            return;
        }
        // Looked up once at construction; bindData dereferences it on every call.
        experienceComponent = (ExperienceComponent) findViewById(R.id.cpt_experience);
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    @Override
    public View createItemView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect18, false, 15679, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect18, false, 15679, new Class[0], View.class);
        }
        // Because a non-null root is passed, inflate attaches item_experience_list to
        // itemContainer and returns itemContainer itself.
        return inflate(getContext(), R.layout.item_experience_list, itemContainer);
    }

    @Override
    public void bindData(Experience experience, boolean readOnly) {
        if (PatchProxy.isSupport(new Object[]{experience, new Byte(readOnly ? (byte) 1 : (byte) 0)}, this, patchRedirect18, false, 15680, new Class[]{Experience.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{experience, new Byte(readOnly ? (byte) 1 : (byte) 0)}, this, patchRedirect18, false, 15680, new Class[]{Experience.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The factory receives showEdit as well as the entity, so the edit affordance is decided
        // when the item is built, not afterwards by the component.
        ExperienceComponent.ExperienceItem item = ExperienceItemFactory.create(experience, showEdit);
        experienceComponent.setData(item);
    }
}
