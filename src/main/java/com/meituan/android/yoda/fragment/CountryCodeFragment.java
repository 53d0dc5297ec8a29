/*
 * Shows a scrollable list of country calling codes grouped under section titles and reports the
 * row the user picks. Once the view exists, the fragment asks CountryCodeManager for the groups
 * and flattens them with IndexedCountries into one row list plus a map from each section's first
 * row position to its title. That one object is handed to SectionDecoration, the SlideBarView and
 * CountryAdapter, so all three agree on positions. A tapped row travels from CountryAdapter
 * through its callback to onSelectionDone, which informs the activity's listeners and then pops
 * the activity. Most methods first ask PatchProxy.isSupport about changeQuickRedirect; when it
 * answers true they return PatchProxy.accessDispatch's result and skip their own body.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.CountryCodeGroup;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.data.CountryCodeManager;
import com.meituan.android.yoda.interfaces.CountryCodeListenerOwner;
import com.meituan.android.yoda.listener.CountryCodeListener;
import com.meituan.android.yoda.listener.EventCallback;
import com.meituan.android.yoda.util.ActivityStackManager;
import com.meituan.android.yoda.util.DensityUtils;
import com.meituan.android.yoda.util.ViewUtils;
import com.meituan.android.yoda.widget.view.SlideBarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The fields below are filled in initViews and ensureAdapter, so they are null until onViewCreated
 * has run. Code reached from lifecycle callbacks that may come earlier, such as
 * onVisibilityChanged, checks layoutManager for null before using it.
 */
public class CountryCodeFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    /**
     * Kept as a field so scrollToLetter and onVisibilityChanged can move the list to a given
     * adapter position.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Kept so showCountries can pass it the same IndexedCountries the adapter uses, which keeps
     * header placement in step with the rows.
     */
    private SectionDecoration sectionDecoration;
    /**
     * Created lazily by ensureAdapter on the first non-empty data set and reused for any later
     * update.
     */
    private CountryAdapter countryAdapter;
    private SlideBarView slideBarView;

    public CountryCodeFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c447dcd0ea4238f4218846322e4a4287", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c447dcd0ea4238f4218846322e4a4287", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "e694ae4f882785affbd70cb1ac97f82c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "e694ae4f882785affbd70cb1ac97f82c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : layoutInflater.inflate(R.layout.yoda_fragment_countrycode, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "45f0eff4cc47358c797066b38cec59b5", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "45f0eff4cc47358c797066b38cec59b5", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // Views are looked up before the data request starts, because the data path writes into
        // recyclerView, sectionDecoration and slideBarView.
        super.onViewCreated(view, bundle);
        initViews(view);
        requestCountryData();
    }

    private void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5070c9706fcb75f0cb503758bdd45989", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5070c9706fcb75f0cb503758bdd45989", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.recyclerView = (RecyclerView) view.findViewById(R.id.yoda_countrycode_recyclerView);
        SectionDecoration sectionDecoration = new SectionDecoration();
        this.sectionDecoration = sectionDecoration;
        // The decoration is added before any adapter exists; until setCountries gives it data, its
        // countries field is null and it reserves and draws nothing.
        recyclerView.addItemDecoration(sectionDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The literal 1 is LinearLayoutManager's vertical orientation, and false keeps the natural
        // order, so position 0 is the top row.
        this.layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        slideBarView = (SlideBarView) view.findViewById(R.id.yoda_countrycode_slideBarView);
    }

    private void requestCountryData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cde9b4a2bcd18cdc36183929db39f126", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cde9b4a2bcd18cdc36183929db39f126", new Class[0], Void.TYPE);
        } else {
            // The manager is given updateFromList as its callback rather than returning the groups
            // directly; the fragment does no work until that callback fires.
            CountryCodeManager.getInstance().requestCountryCodes(list -> updateFromList(list));
        }
    }

    private void updateFromList(List<CountryCodeGroup> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "13cce4a8a41513304bfc8eb60443481d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "13cce4a8a41513304bfc8eb60443481d", new Class[]{List.class}, Void.TYPE);
        } else if (list != null && list.size() > 0) {
            // Conversion and display are passed to runOnUiThread, because everything after this
            // point touches views and the adapter.
            runOnUiThread(() -> convertAndShow(list));
        }
    }

    private void convertAndShow(List<CountryCodeGroup> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "fb7dd7e0f1a815fffb466c0d446eaf70", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "fb7dd7e0f1a815fffb466c0d446eaf70", new Class[]{List.class}, Void.TYPE);
        } else {
            showCountries(IndexedCountries.fromList(list));
        }
    }

    private void showCountries(IndexedCountries indexedCountries) {
        if (PatchProxy.isSupport(new Object[]{indexedCountries}, this, changeQuickRedirect, false, "0815b4737edcbf3b582215edacbe1267", 4611686018427387904L, new Class[]{IndexedCountries.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{indexedCountries}, this, changeQuickRedirect, false, "0815b4737edcbf3b582215edacbe1267", new Class[]{IndexedCountries.class}, Void.TYPE);
        } else if (indexedCountries != null) {
            // ensureAdapter must run first: on the first call countryAdapter is still null and is
            // dereferenced at the end of this method.
            ensureAdapter();
            // The decoration receives the new index before the adapter's setCountries calls
            // notifyDataSetChanged, so the relayout that follows already uses the new section
            // positions.
            sectionDecoration.setCountries(indexedCountries);
            List<String> arrayList = new ArrayList<>();
            // The titles are copied into a fresh list so the slide bar gets its own List rather
            // than the map's value view.
            arrayList.addAll(indexedCountries.letterIndex.values());
            slideBarView.setData(arrayList);
            // The listener captures this particular indexedCountries, so after a later update the
            // new listener set here replaces the old one and jumps use the new positions.
            slideBarView.setOnLetterSelectedListener(letter -> scrollToLetter(indexedCountries, letter));
            countryAdapter.setCountries(indexedCountries);
        }
    }

    /**
     * Finds the section whose title equals str with a linear scan of letterIndex and brings its
     * first row to the top. If two sections share a title, whichever entry the map yields first
     * wins. An unknown letter leaves the scroll position unchanged.
     */
    private void scrollToLetter(IndexedCountries indexedCountries, String str) {
        if (PatchProxy.isSupport(new Object[]{indexedCountries, str}, this, changeQuickRedirect, false, "c8d6171a27e3885fb0d9f1aeadee16b9", 4611686018427387904L, new Class[]{IndexedCountries.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{indexedCountries, str}, this, changeQuickRedirect, false, "c8d6171a27e3885fb0d9f1aeadee16b9", new Class[]{IndexedCountries.class, String.class}, Void.TYPE);
            return;
        }
        for (Map.Entry<Integer, String> entry : indexedCountries.letterIndex.entrySet()) {
            if (str.equals(entry.getValue())) {
                // The key is the flattened adapter position of the section's first row; offset 0
                // aligns that row with the top edge of the list.
                this.layoutManager.scrollToPositionWithOffset(entry.getKey().intValue(), 0);
                return;
            }
        }
    }

    private void ensureAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9af0c96383bffee552f8a5f75569d971", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9af0c96383bffee552f8a5f75569d971", new Class[0], Void.TYPE);
        } else if (this.countryAdapter == null) {
            // The callback receives the two strings that dispatchSelection builds, the selected
            // name followed by its code.
            this.countryAdapter = new CountryAdapter(strArr -> onSelectionDone(strArr));
            recyclerView.setAdapter(countryAdapter);
        }
    }

    /**
     * Listeners are told first and only then is the activity popped, so every listener sees the
     * selection while the activity is still on the stack.
     */
    private void onSelectionDone(String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{strArr}, this, changeQuickRedirect, false, "8e3a459cd7f3ea06ab34b2d5194f2047", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strArr}, this, changeQuickRedirect, false, "8e3a459cd7f3ea06ab34b2d5194f2047", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        notifyListeners(strArr);
        ActivityStackManager.getInstance().pop(getActivity());
    }

    private void notifyListeners(String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{strArr}, this, changeQuickRedirect, false, "eaa100311dcfc5099ea72dea2c820d70", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strArr}, this, changeQuickRedirect, false, "eaa100311dcfc5099ea72dea2c820d70", new Class[]{String[].class}, Void.TYPE);
        } else if (getActivity() instanceof CountryCodeListenerOwner) {
            Iterator<CountryCodeListener> it = ((CountryCodeListenerOwner) getActivity()).getCountryCodeListeners().iterator();
            while (it.hasNext()) {
                it.next().onCountryCodeSelected(strArr);
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "654d05228da80ed98cc96ab0ee1140c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "654d05228da80ed98cc96ab0ee1140c2", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The title is set on every start and replaced in onStop with the one from UiConfig, so
        // the action bar title only changes while this fragment is started.
        setActionBarTitle();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01cfb2b0d43089becb78c18882f53ae7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01cfb2b0d43089becb78c18882f53ae7", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Hides the soft keyboard on resume; onVisibilityChanged does the same whenever the
        // fragment becomes visible.
        ViewUtils.hideSoftInput(recyclerView);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa3540671e306edb349e9707f4b5d185", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa3540671e306edb349e9707f4b5d185", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        restoreActionBarTitle();
    }

    private void setActionBarTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c05b58aebd8741ef7cef1430a100388a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c05b58aebd8741ef7cef1430a100388a", new Class[0], Void.TYPE);
            return;
        }
        // Both title methods silently do nothing when the activity is not an AppCompatActivity or
        // it has no support action bar.
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                // A fixed title for this screen; restoreActionBarTitle later puts back UiConfig's
                // title.
                actionBar.setTitle("选择手机号归属地");
            }
        }
    }

    private void restoreActionBarTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf1c6445d7e70bd834a37c5a729e9216", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf1c6445d7e70bd834a37c5a729e9216", new Class[0], Void.TYPE);
            return;
        }
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(UiConfig.getInstance().getTitle());
            }
        }
    }

    @Override
    public int getPageType() {
        return 2147483643;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d649e2110a70b7bb65ed16b16a2de8a6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d649e2110a70b7bb65ed16b16a2de8a6", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            ViewUtils.hideSoftInput(recyclerView);
        } else if (this.layoutManager != null) {
            this.layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void clearState() {
    }

    /**
     * The flattened form of the grouped data, which both the adapter and the decoration index by
     * adapter position. countries holds every row of every group in group order, and letterIndex
     * marks where each group starts.
     */
    static class IndexedCountries {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<CountryCodeGroup.CountryCode> countries;
        // adapter position of each section's first row -> section title
        public ArrayMap<Integer, String> letterIndex;

        public IndexedCountries() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cd90685555279d2a1fed9f2fcf78d47", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cd90685555279d2a1fed9f2fcf78d47", new Class[0], Void.TYPE);
                return;
            }
            countries = new ArrayList<>();
            letterIndex = new ArrayMap<>();
        }

        /**
         * Each group's title is stored under the row count reached before that group's items are
         * appended. Groups of sizes 3 and 2 titled A and B give rows 0..4 with A at 0 and B at 3.
         * A group with no items shares its key with the next group and is overwritten: A(2), B(0),
         * C(1) puts A at 0, then B at 2, then C at 2, so B's title disappears.
         */
        public static IndexedCountries fromList(List<CountryCodeGroup> list) {
            if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "d6763ce41811675ff1addade2fc6683c", 4611686018427387904L, new Class[]{List.class}, IndexedCountries.class)) {
                return (IndexedCountries) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "d6763ce41811675ff1addade2fc6683c", new Class[]{List.class}, IndexedCountries.class);
            }
            IndexedCountries indexedCountries = new IndexedCountries();
            for (CountryCodeGroup group : list) {
                indexedCountries.letterIndex.put(indexedCountries.countries.size(), group.getIndex());
                indexedCountries.countries.addAll(group.getItems());
            }
            return indexedCountries;
        }
    }

    /**
     * Reserves space above each row and paints it. The first row of a section gets a header band
     * showing the section title, and every other row gets a thin divider. Both steps look up the
     * row's adapter position in the countries field and do nothing until setCountries has supplied
     * it.
     */
    private class SectionDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private IndexedCountries countries;
        private Rect textBounds;
        private float dividerHeight;
        private float headerHeight;
        private float textLeftPadding;
        private Paint backgroundPaint;
        private TextPaint textPaint;

        public SectionDecoration() {
            if (PatchProxy.isSupport(new Object[]{CountryCodeFragment.this}, this, changeQuickRedirect, false, "f6cbba7b832d164c62563f40a63d071b", 4611686018427387904L, new Class[]{CountryCodeFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CountryCodeFragment.this}, this, changeQuickRedirect, false, "f6cbba7b832d164c62563f40a63d071b", new Class[]{CountryCodeFragment.class}, Void.TYPE);
                return;
            }
            // textBounds is allocated once and reused for every title measurement during drawing,
            // so no Rect is created per frame.
            textBounds = new Rect();
            // Sizes are converted from dp and sp once here; the decoration keeps pixel values from
            // then on.
            dividerHeight = DensityUtils.dp2px(0.5F);
            headerHeight = DensityUtils.dp2px(27.0F);
            textLeftPadding = DensityUtils.dp2px(12.0F);
            backgroundPaint = new Paint();
            backgroundPaint.setColor(Color.parseColor("#F1F1F1"));
            backgroundPaint.setAntiAlias(true);
            textPaint = new TextPaint();
            textPaint.setColor(Color.parseColor("#999999"));
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(DensityUtils.sp2px(12.0F));
        }

        /**
         * The owning code calls this before the adapter is notified, so offsets and drawing are
         * computed against the same data as the rows.
         */
        public void setCountries(IndexedCountries countries) {
            this.countries = countries;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{rect, view, parent, state}, this, changeQuickRedirect, false, "3569f9a0b8e4c36094149b83c625f066", 4611686018427387904L, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rect, view, parent, state}, this, changeQuickRedirect, false, "3569f9a0b8e4c36094149b83c625f066", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            } else if (countries != null) {
                // rows that start a section leave room for the header, others for a divider
                if (TextUtils.isEmpty(countries.letterIndex.get(parent.getChildAdapterPosition(view)))) {
                    // Adding 0.5 before the int cast rounds to the nearest pixel: a 1.5 px divider
                    // gives (int) 2.0 = 2, and an 81.0 px header gives (int) 81.5 = 81.
                    rect.set(0, (int) (dividerHeight + 0.5), 0, 0);
                } else {
                    rect.set(0, (int) (headerHeight + 0.5), 0, 0);
                }
            }
        }

        @Override
        public void b(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{canvas, parent, state}, this, changeQuickRedirect, false, "bb99c177bb4d29ff46b9ba9c3fbd71dd", 4611686018427387904L, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas, parent, state}, this, changeQuickRedirect, false, "bb99c177bb4d29ff46b9ba9c3fbd71dd", new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                return;
            }
            super.b(canvas, parent, state);
            if (countries != null) {
                for (int index = 0; index < parent.getChildCount(); index++) {
                    View child = parent.getChildAt(index);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The band spans the parent's full left to right extent, independent of any
                    // horizontal padding the child has.
                    float left = parent.getLeft();
                    float right = parent.getRight();
                    float bottom = child.getTop() - layoutParams.topMargin;
                    // A position with no entry in letterIndex yields null, and TextUtils.isEmpty
                    // treats it like an empty title, so such a row gets the divider.
                    String title = countries.letterIndex.get(parent.getChildAdapterPosition(child));
                    if (TextUtils.isEmpty(title)) {
                        canvas.drawRect(left, bottom - dividerHeight, right, bottom, backgroundPaint);
                    } else {
                        canvas.drawRect(left, bottom - headerHeight, right, bottom, backgroundPaint);
                        // vertically center the title inside the header band
                        canvas.drawText(title, textLeftPadding + left, bottom - (headerHeight - ViewUtils.getTextHeight(textPaint, title, textBounds)) / 2.0F, textPaint);
                    }
                }
            }
        }
    }

    /**
     * Looks up the name and code TextViews once per inflated row so binding does not repeat
     * findViewById.
     */
    private static class CountryViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView zhNameView;
        public TextView belongNumView;

        public CountryViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            zhNameView = (TextView) rootView.findViewById(R.id.yoda_phonebelong_zhName);
            belongNumView = (TextView) rootView.findViewById(R.id.yoda_phonebelong_belongNum);
        }
    }

    /**
     * Binds the flattened country rows and turns a tap into a callback carrying the row's name and
     * code. Only one selection can be in flight: a tap closes the clickable gate, and the gate
     * reopens only after the delayed dispatch has run.
     */
    static class CountryAdapter extends RecyclerView.Adapter<CountryViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        // blocks repeated clicks until the pending selection is delivered
        private boolean clickable;
        private IndexedCountries countries;
        /**
         * Receives a two element array with the name first and the code second; it may be null, in
         * which case taps still reset the gate but report nothing.
         */
        private EventCallback<String[]> callback;

        public CountryAdapter(EventCallback<String[]> callback) {
            if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "d20b1435fd3ad8b675ff1a5ee3ad148e", 4611686018427387904L, new Class[]{EventCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "d20b1435fd3ad8b675ff1a5ee3ad148e", new Class[]{EventCallback.class}, Void.TYPE);
                return;
            }
            clickable = true;
            countries = null;
            this.callback = callback;
        }

        public void setCountries(IndexedCountries countries) {
            if (PatchProxy.isSupport(new Object[]{countries}, this, changeQuickRedirect, false, "3de9fddedf430cd403d4e19af44f0c97", 4611686018427387904L, new Class[]{IndexedCountries.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{countries}, this, changeQuickRedirect, false, "3de9fddedf430cd403d4e19af44f0c97", new Class[]{IndexedCountries.class}, Void.TYPE);
                return;
            }
            this.countries = countries;
            // A full notifyDataSetChanged is used because the new list can differ in both length
            // and section layout from the previous one.
            notifyDataSetChanged();
        }

        @Override
        public CountryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "4aa3ed90cbfb623e945e5ff4d3b40ef5", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, CountryViewHolder.class) ? (CountryViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "4aa3ed90cbfb623e945e5ff4d3b40ef5", new Class[]{ViewGroup.class, Integer.TYPE}, CountryViewHolder.class) : new CountryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yoda_item_countrycode, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(CountryViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "0717bb8127f26fb979b4e270398b122d", 4611686018427387904L, new Class[]{CountryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "0717bb8127f26fb979b4e270398b122d", new Class[]{CountryViewHolder.class, Integer.TYPE}, Void.TYPE);
            } else if (countries != null) {
                CountryCodeGroup.CountryCode countryCode = countries.countries.get(position);
                holder.zhNameView.setText(countryCode.getName());
                holder.belongNumView.setText(countryCode.getCode());
                // The listener is replaced on every bind and captures this position's country, so
                // a recycled row always reports the country it currently shows.
                holder.rootView.setOnClickListener(view -> onItemClick(countryCode, view));
            }
        }

        private void onItemClick(CountryCodeGroup.CountryCode countryCode, View view) {
            if (PatchProxy.isSupport(new Object[]{countryCode, view}, this, changeQuickRedirect, false, "b7bc080b13091f5ac47878e4613e98f0", 4611686018427387904L, new Class[]{CountryCodeGroup.CountryCode.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{countryCode, view}, this, changeQuickRedirect, false, "b7bc080b13091f5ac47878e4613e98f0", new Class[]{CountryCodeGroup.CountryCode.class, View.class}, Void.TYPE);
            } else if (clickable) {
                clickable = false;
                // new Handler() binds to the looper of the thread handling the click, so
                // dispatchSelection later runs on that same thread.
                new Handler().postDelayed(() -> dispatchSelection(countryCode), 200L);
            }
        }

        private void dispatchSelection(CountryCodeGroup.CountryCode countryCode) {
            if (PatchProxy.isSupport(new Object[]{countryCode}, this, changeQuickRedirect, false, "6aa99cc730af8b4f2c091558a1ec39a2", 4611686018427387904L, new Class[]{CountryCodeGroup.CountryCode.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{countryCode}, this, changeQuickRedirect, false, "6aa99cc730af8b4f2c091558a1ec39a2", new Class[]{CountryCodeGroup.CountryCode.class}, Void.TYPE);
                return;
            }
            if (callback != null) {
                // A new array is built for each selection, with the name at index 0 and the code
                // at index 1, matching the order notifyListeners passes on.
                callback.onEvent(new String[]{countryCode.getName(), countryCode.getCode()});
            }
            // The gate reopens only after the callback has returned. In this fragment that
            // callback has already popped the activity, so later taps matter only if the list is
            // still on screen.
            clickable = true;
        }

        @Override
        public int getItemCount() {
            // Reports 0 until setCountries has supplied data, so the list stays empty while the
            // request is pending or when it returned nothing.
            int count = 0;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb7119d68ad540958ab0a1f83bd1e062", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                count = ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb7119d68ad540958ab0a1f83bd1e062", new Class[0], Integer.TYPE)).intValue();
            } else if (countries != null) {
                count = countries.countries.size();
            }
            return count;
        }
    }
}
