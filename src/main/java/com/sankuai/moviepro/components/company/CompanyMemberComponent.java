/*
 * Displays one company member as a white 47 dp row that shows a name and a position. The
 * constructor inflates the cell layout into this RelativeLayout and binds its two TextViews. After
 * that, setData copies the name and position of a MemberInfo into those views and reads no other
 * field.
 */
package com.sankuai.moviepro.components.company;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.R;

public class CompanyMemberComponent extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.member_name)
    public TextView memberName;
    @BindView(R.id.member_position)
    public TextView memberPosition;

    public CompanyMemberComponent(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch redirect is registered, initViews is skipped and both TextView fields stay
        // null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2cc151644b45d82ad5f4d71ab9398ac8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2cc151644b45d82ad5f4d71ab9398ac8");
        } else {
            initViews();
        }
    }

    private void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d532c37ad8046fa091bb738b7dc694c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d532c37ad8046fa091bb738b7dc694c");
            return;
        }
        // The cell must be inflated as children of this before ButterKnife.bind, or the two ids
        // cannot be found.
        inflate(getContext(), R.layout.component_company_member_cell, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(47.0f)));
        setBackgroundColor(getContext().getResources().getColor(R.color.component_ffffff));
        // Only a 15 dp left inset is applied; top, right and bottom padding are zero.
        setPadding(DensityUtils.dip2px(15.0f), 0, 0, 0);
        ButterKnife.bind(this);
    }

    /**
     * memberInfo must be non-null; the same row can be refilled for another member by calling this
     * again.
     */
    public void setData(MemberInfo memberInfo) {
        Object[] objArr = {memberInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1530b0758a734783774812a6d3b15632", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1530b0758a734783774812a6d3b15632");
            return;
        }
        this.memberName.setText(memberInfo.memberName);
        this.memberPosition.setText(memberInfo.memberPosition);
    }

    /**
     * Plain holder whose constructor stores each argument in the field of the same name, taking id
     * first and then name, alias, desc, position and remark.
     */
    public static class MemberInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int memberId;
        public String memberAlias;
        public String memberDesc;
        public String memberName;
        public String memberPosition;
        public String memberRemark;

        public MemberInfo(int id, String name, String alias, String desc, String position, String remark) {
            Object[] objArr = {new Integer(id), name, alias, desc, position, remark};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c95aebfb0eecfc0ea94b51fd16ab753", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c95aebfb0eecfc0ea94b51fd16ab753");
                return;
            }
            this.memberId = id;
            this.memberName = name;
            this.memberAlias = alias;
            this.memberDesc = desc;
            this.memberPosition = position;
            this.memberRemark = remark;
        }
    }
}
