/*
 * Debug screen that lists stored jump links, opens one on tap and lets the user delete or add
 * links. onCreateView loads the JumpLinkStore and wraps the base list view with an input footer;
 * onViewCreated binds the footer fields and fills the adapter from the store. Each add or delete
 * goes through linkStore and then resets the adapter to the store's list, and onDestroyView saves
 * the store, which writes only if something changed.
 */
package com.sankuai.moviepro.views.fragments.debug;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.customviews.dialog.CommonDialog;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JumpTestFragment extends PageRcFragment<JumpLink, AbstractListPresenter> implements View.OnClickListener {
    public EditText titleInput;
    public EditText urlInput;
    public EditText paramsInput;
    public Button submitButton;

    public JumpLinkStore linkStore;

    public View footerView;

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
        titleInput = (EditText) v.findViewById(R.id.a6k);
        urlInput = (EditText) v.findViewById(R.id.c_7);
        paramsInput = (EditText) v.findViewById(R.id.b1h);
        submitButton = (Button) v.findViewById(R.id.bjv);
    }

    /**
     * Left empty; the list is filled through addData from the store instead.
     */
    @Override
    public void setData(List<JumpLink> data) {

    }

    @Override
    public void onAdapterReady() {
        super.onAdapterReady();
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The dialog's second button removes the link by equality and refreshes the list
                // from the store; the first button has no action.
                final JumpLink link = (JumpLink) adapter.getItem(i);
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle(R.string.aiu).setMessage(getResources().getString(R.string.nh)).addButton(R.string.fi, null).addButton(R.string.fh, new Runnable() {
                    @Override
                    public void run() {
                        linkStore.remove(link);
                        adapter.setNewData(linkStore.getLinks());
                        adapter.notifyDataSetChanged();
                    }
                }).show();
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Appends '?' and the query only when the query is non-empty, e.g. URL "a" with
                // {k=v} gives "a?k=v"; if no activity handles the ACTION_VIEW intent, a toast is
                // shown instead of starting it.
                JumpLink link = (JumpLink) adapter.getItem(i);
                StringBuilder sb = new StringBuilder();
                sb.append(link.getUrl());
                if (!TextUtils.isEmpty(link.buildQuery())) {
                    sb.append('?').append(link.buildQuery());
                }
                Uri uri = Uri.parse(sb.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    ToastUtils.show(getActivity(), getResources().getString(R.string.as4));
                }
            }
        });
    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bjv) {
            String title = titleInput.getText().toString();
            String url = urlInput.getText().toString();
            String params = paramsInput.getText().toString();
            JumpLink jumpLink = new JumpLink();
            jumpLink.setUrl(url);

            // key=value pairs separated by '&'
            Pattern p = Pattern.compile("(&*)(.+?)=([^&]*)");
            // Each find consumes any leading '&' in group 1, then takes the key lazily up to the
            // next '=' and the value up to the next '&', e.g. "a=1&b=2" yields a=1 then b=2; text
            // without '=' adds nothing.
            Matcher m = p.matcher(params);

            // With empty input the empty map from the no-argument constructor is kept; non-empty
            // input with no pair replaces it with another empty map.
            if (!TextUtils.isEmpty(params)) {
                Map<String, String> paramsMap = new HashMap<>();
                while (m.find()) {
                    paramsMap.put(m.group(2), m.group(3));
                }
                jumpLink.setParams(paramsMap);
            }
            jumpLink.setTitle(title);
            // add marks the store dirty, so the new link is written on the next save.
            linkStore.add(jumpLink);
            adapter.setNewData(linkStore.getLinks());
            adapter.notifyDataSetChanged();
            titleInput.setText("");
            // The URL field is refilled with the scheme and host prefix ready for the next entry.
            urlInput.setText("moviepro://www.app.example/");
            paramsInput.setText("");
        }
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The store is loaded before the base view is built so linkStore is set by the time
        // onViewCreated and the listeners use it.
        linkStore = JumpLinkStore.load(getActivity());
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView != null) {
            // Zero height with weight 1 lets the list take all vertical space left over after the
            // footer in the vertical root.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            lp.weight = 1;
            contentView.setLayoutParams(lp);
        }

        LinearLayout root = new LinearLayout(getActivity());
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(10, 10, 10, 10);
        root.addView(contentView);
        // Inflated against root for its layout parameters but attached by the explicit addView
        // below, which places it under the list.
        footerView = inflater.inflate(R.layout.a3h, root, false);
        root.addView(footerView);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Persists adds and deletes made while the view existed; save returns at once when nothing
        // changed.
        linkStore.save(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        submitButton.setOnClickListener(this);
        addData(linkStore.getLinks());
        dismissLoadingDialog();
    }

    /**
     * Ignores the passed list and always hands the store's list to the base class, so any caller
     * of addData shows the stored links.
     */
    @Override
    public void addData(List<JumpLink> data) {
        super.addData(linkStore.getLinks());
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new JumpLinkAdapter();
    }

    @Override
    public AbstractListPresenter createPresenter() {
        return new JumpTestPresenter();
    }

    /**
     * Binds each row's URL, built query string and title into the row layout.
     */
    public static class JumpLinkAdapter extends com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter<JumpLink> {

        @Override
        public void convertItem(QuickViewHolder quickViewHolder, JumpLink link, int index, int headerCount) {
            quickViewHolder.setText(R.id.c_8, link.getUrl());
            quickViewHolder.setText(R.id.b1h, link.buildQuery());
            quickViewHolder.setText(R.id.ah7, link.getTitle());
        }

        @Override
        public View createItemView(int index, ViewGroup parent) {
            return mLayoutInflater.inflate(R.layout.a3i, parent, false);
        }
    }
}
