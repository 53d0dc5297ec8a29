/*
 * Lets the user search cinemas and pick a set of them to compare, within a lower and upper count
 * limit. onCreate seeds the city from saved preferences and seeds the selection and limits from
 * the arguments. onViewCreated then shows them and runs a first search with an empty keyword. Each
 * search passes keyword, city, province and the incoming selection to one child
 * CompareSearchResultFragment, which is created on the first search and reloaded afterwards.
 * selectedIds and selectedCinemas are kept in step by addCinema and removeCinema. A
 * RecordDataEvent changes the city, saves it and searches again. Confirming returns both lists as
 * the activity result.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;

import java.util.ArrayList;

public class CompareSearchFragment extends NoticeWithoutSuggestFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cityId;
    public String cityName;
    /**
     * Set from the "cinema_id" argument, or -1 if that argument is missing. When fromPage is
     * "ModifyRivalCinemaPage", this id cannot be picked.
     */
    public int cinemaId;
    public String fromPage;
    public int provinceCode;
    public TextView cityText;
    public BottomCommonButton confirmButton;
    public TextView confirmText;

    /**
     * The two lists run in parallel: the same cinemas in the same order, ids in one and address
     * entries in the other.
     */
    public ArrayList<Integer> selectedIds;
    public ArrayList<CinemaAddress> selectedCinemas;
    // 最小允许选择数量,默认 2
    public int minSelect;
    // 最大允许选择数量,默认 10
    public int maxSelect;

    /**
     * The defaults set here hold until onCreate replaces them from the arguments.
     */
    public CompareSearchFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is installed for this method, the patch runs instead and the body
        // below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8618061)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8618061);
            return;
        }
        this.selectedIds = new ArrayList<>();
        this.selectedCinemas = new ArrayList<>();
        this.minSelect = 2;
        this.maxSelect = 10;
    }

    @Override
    public void bindViews(View contentView) {
        Object[] objArr = {contentView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 602314)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 602314);
            return;
        }
        // The superclass binds its views first; the fields below are then looked up in the same
        // content view.
        super.bindViews(contentView);
        cityText = contentView.findViewById(R.id.ob);
        confirmButton = contentView.findViewById(R.id.l1);
        confirmText = contentView.findViewById(R.id.l8);
        contentView.findViewById(R.id.a29).setOnClickListener(this::onResetClick);
        // The click target here is the same view as cityText.
        contentView.findViewById(R.id.ob).setOnClickListener(this::onCityClick);
        contentView.findViewById(R.id.l8).setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void startSearch(final String key, int currentPage) {
        Object[] objArr = {key, new Integer(currentPage)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15554649)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15554649);
            return;
        }
        // The cleaned key, not the raw one, goes to the superclass, the back button check and the
        // bundle.
        String searchKey = CommonUtils.stripUnsafeChars(key);
        super.startSearch(searchKey, currentPage);
        // The back button is shown only while there is a non-empty keyword to clear.
        if (TextUtils.isEmpty(searchKey)) {
            this.backButton.setVisibility(View.GONE);
        } else {
            this.backButton.setVisibility(View.VISIBLE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("cinema_key", searchKey);
        bundle.putInt("cityId", this.cityId);
        bundle.putInt("provinceCode", this.provinceCode);
        Bundle args = getArguments();
        // The selection passed in at launch is forwarded unchanged. Picks made on this screen are
        // not added to the bundle.
        if (args != null) {
            bundle.putSerializable("sel_ids", args.getSerializable("sel_ids"));
            bundle.putSerializable("sel_cinema", args.getSerializable("sel_cinema"));
        }
        // The first search creates the child with this bundle as its arguments. Later searches
        // reuse it through loadData, so only one result fragment is ever added.
        // commitAllowingStateLoss does not throw if state was already saved, but then the
        // transaction can be lost.
        if (this.resultFragment == null) {
            this.resultFragment = new CompareSearchResultFragment();
            this.resultFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().add(R.id.bf5, this.resultFragment).commitAllowingStateLoss();
            return;
        }
        this.resultFragment.loadData(bundle);
    }

    @Override
    public int getReportType() {
        return 1;
    }

    public final void reset() {
    }

    public final void openCityList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1341240)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1341240);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), CityListActivity.class);
        // A nonzero province code opens the list with city_type 1; otherwise city_type is 3.
        if (this.provinceCode != 0) {
            intent.putExtra("city_type", 1);
        } else {
            intent.putExtra("city_type", 3);
        }
        // onEventMainThread acts only on events whose cityId is 9, the same value passed here as
        // "page".
        intent.putExtra("page", 9);
        startActivity(intent);
    }

    // 选择影院
    public void addCinema(int cinemaId, String cinemaName, String cinemaAddress) {
        Object[] objArr = {new Integer(cinemaId), cinemaName, cinemaAddress};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5808116)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5808116);
            return;
        }
        // The cap is checked first. With maxSelect 10 and ten already picked, a toast names the
        // limit and nothing is added.
        if (this.selectedIds.size() >= this.maxSelect) {
            ToastUtils.showToast(MovieProApplication.getAppContext(), getString(R.string.gz, String.valueOf(maxSelect)), 0);
            return;
        }

        // Picking the cinema being edited is refused only when all three conditions hold; a
        // cinemaId of -1 or 0 never blocks a pick.
        if ("ModifyRivalCinemaPage".equals(fromPage) && this.cinemaId > 0 && this.cinemaId == cinemaId) {
            ToastUtils.show(getContext(), getString(R.string.ag8));
            return;
        }

        // Nothing here checks for duplicates. toggleCinema calls this only for ids not already in
        // selectedIds.
        this.selectedIds.add(Integer.valueOf(cinemaId));
        CinemaAddress cinemaAddress1 = new CinemaAddress(cinemaId, cinemaName, cinemaAddress);
        this.selectedCinemas.add(cinemaAddress1);
    }

    // 取消选择影院
    public void removeCinema(int id) {
        Object[] objArr = {new Integer(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9064628)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9064628);
            return;
        }
        // Integer.valueOf makes this the remove(Object) overload, which removes by value. A bare
        // int would remove by index instead.
        this.selectedIds.remove(Integer.valueOf(id));
        int found = -1;
        int i = 0;
        // The scan finds the first address entry with that id. If none matches, found stays -1 and
        // selectedCinemas is left alone.
        while (true) {
            if (i >= this.selectedCinemas.size()) {
                break;
            } else if (this.selectedCinemas.get(i).cinemaId == id) {
                found = i;
                break;
            } else {
                i++;
            }
        }
        if (found >= 0) {
            this.selectedCinemas.remove(found);
        }
    }

    // 切换影院选择状态
    public void toggleCinema(FocusCinema focusCinema) {
        Object[] objArr = {focusCinema};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10469289)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10469289);
            return;
        }
        // Membership is decided by selectedIds alone. Neither branch refreshes the confirm button.
        if (this.selectedIds.contains(Integer.valueOf(focusCinema.cinemaId))) {
            removeCinema(focusCinema.cinemaId);
        } else {
            addCinema(focusCinema.cinemaId, focusCinema.cinemaName, focusCinema.address);
        }
    }

    public final void confirmSelection() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4189791)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4189791);
            return;
        }
        Intent data = new Intent();
        // These keys are the same ones onCreate reads, so this result can seed the selection on a
        // later launch.
        data.putExtra("sel_ids", this.selectedIds);
        data.putExtra("sel_cinema", this.selectedCinemas);
        Activity parent = getActivity();
        // Without a host activity nothing is returned and the screen stays open.
        if (parent == null) {
            return;
        }
        parent.setResult(Activity.RESULT_OK, data);
        parent.finish();
    }

    public void updateConfirmButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1311094)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1311094);
            return;
        }
        CharSequence confirmString;
        // There are three bands. With min 2 and max 10: 0 or 1 picked gives a disabled button
        // whose text names 2. With 4 picked the text gets 4 and the 6 still open. With 10 or more
        // picked the button is enabled and the text names the maximum 10.
        if (ListUtils.isEmpty(this.selectedIds) || this.selectedIds.size() < minSelect) {
            this.confirmText.setEnabled(false);
            confirmString = getString(R.string.dp, String.valueOf(minSelect));
        } else if (this.selectedIds.size() >= minSelect && this.selectedIds.size() < maxSelect) {
            this.confirmText.setEnabled(true);
            confirmString = getString(R.string.dq, String.valueOf(selectedIds.size()), String.valueOf(maxSelect - selectedIds.size()));
        } else {
            this.confirmText.setEnabled(true);
            confirmString = getString(R.string.a2y, String.valueOf(maxSelect));
        }
        this.confirmText.setText(confirmString);

        // The background follows the enabled state set just above; both colours use a 23dp corner
        // radius.
        if (this.confirmText.isEnabled()) {
            this.confirmText.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.lg), DensityUtils.dp2px(23.0f)));
        } else {
            this.confirmText.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.j_), DensityUtils.dp2px(23.0f)));
        }
    }

    @Override
    public String getFragmentName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16261371)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16261371);
        }
        return "c_relrgft";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9463895)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9463895);
            return;
        }
        super.onCreate(bundle);

        // The city comes from the "data_set" preferences. If nothing is saved yet, the defaults
        // are city id 1, the R.string.cu name and province 0.
        this.cityId = SharedPrefUtils.getInt("data_set", "city_id", 1);
        this.cityName = SharedPrefUtils.getString("data_set", "city_name", getResources().getString(R.string.cu));
        this.provinceCode = SharedPrefUtils.getInt("data_set", "search_province", 0);
        Bundle args = getArguments();
        if (args != null) {
            // "sel_cinema" is read only when "sel_ids" is present, so both must be supplied
            // together to keep the two lists in step. Both casts are unchecked.
            if (args.getSerializable("sel_ids") != null) {
                this.selectedIds.clear();
                this.selectedIds.addAll((ArrayList<Integer>) args.getSerializable("sel_ids"));
                this.selectedCinemas.clear();
                this.selectedCinemas.addAll((ArrayList<CinemaAddress>) args.getSerializable("sel_cinema"));
            }
            this.cinemaId = args.getInt("cinema_id", -1);
            this.fromPage = args.getString("from_page");
            // The arguments can override both limits. Without them, the defaults of 2 and 10
            // apply.
            this.minSelect = args.getInt("sel_min", 2);
            this.maxSelect = args.getInt("sel_max", 10);
        }
    }

    public void onEventMainThread(RecordDataEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7025463)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7025463);
        } else if (event.cityId == 9) {
            this.cityId = event.id;
            this.cityName = event.name;
            this.provinceCode = event.provinceId;
            this.cityText.setText(this.cityName);
            // Saving the choice lets onCreate start with this city next time.
            SharedPrefUtils.putInt("data_set", "search_province", this.provinceCode);
            SharedPrefUtils.putInt("data_set", "city_id", this.cityId);
            SharedPrefUtils.putString("data_set", "city_name", this.cityName);
            String searchKey = this.searchEditText.getText().toString();
            this.searchEditText.setHint(getResources().getString(R.string.afw) + this.cityName + getResources().getString(R.string.ub));
            // The current text is searched again in the new city. startSearch creates
            // resultFragment if it is missing, so the scroll call below has a target.
            startSearch(searchKey, 1);
            this.resultFragment.scrollToTop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6805546)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6805546);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // cityName was loaded in onCreate, which runs before this method.
        cityText.setText(this.cityName);

        this.searchEditText.setHint(getResources().getString(R.string.afw) + this.cityName + getResources().getString(R.string.ub));

        // The button starts out matching the selection seeded from the arguments.
        updateConfirmButton();

        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action dismisses the search and returns true, so the event is
                // consumed.
                dismissSearch();
                return true;
            }
        });

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field restores the city hint and hides the button itself, the same
                // state that startSearch sets for an empty key.
                searchEditText.setText("");
                searchEditText.setHint(getResources().getString(R.string.afw) + cityName + getResources().getString(R.string.ub));
                backButton.setVisibility(View.GONE);
                dismissSearch();
            }
        });

        // The empty-key search attaches the result fragment as soon as the view exists.
        startSearch("", 1);
        this.confirmButton.setVisibility(View.VISIBLE);
    }

    private void onResetClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is installed for this handler, the patch runs instead of the call in
        // the else branch.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1843093)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1843093);
        } else {
            reset();
        }
    }

    private void onCityClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12105759)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12105759);
        } else {
            openCityList();
        }
    }

    private void onConfirmClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10406356)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10406356);
        } else {
            confirmSelection();
        }
    }
}
