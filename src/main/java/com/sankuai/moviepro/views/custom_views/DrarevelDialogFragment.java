/*
 * Builds a configurable dialog from content added before it is shown. Each addTitle, addMessage
 * and addIcon call appends the item and raises themeCode by 100, 1000 or 1, and addButton records
 * label-to-action pairs in insertion order. When the view is created, themeCode selects a theme
 * layout, and an unknown code throws an Error; the button count selects a button row that is
 * appended to it. After creation, collectViewIds lists the view ids the theme exposes, each
 * content list is paired with those ids by index, and each button gets its label and click
 * listener. Dismissal runs an optional callback.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 通用弹出框。主题code由添加的内容决定：每个标题加100，每条消息加1000，每个图标加1，
 * code对应的布局见initThemeLayouts。
 */
public class DrarevelDialogFragment extends DialogFragment {


    //**************************报文：弹出框内容*******************************
    private ArrayList<CharSequence> titles=null;
    /**
     * View ids the content lists are bound to; collectViewIds fills them from themeCode, and each
     * is paired with its content list by index.
     */
    private ArrayList<Integer> titleIds=null;
    private ArrayList<CharSequence> messages=null;
    private ArrayList<Integer> messageIds=null;
    private ArrayList<CharSequence> descriptions=null;
    private ArrayList<Integer> descriptionIds=null;
    private ArrayList<Drawable> images=null;
    private ArrayList<Integer> imageIds=null;
    private ArrayList<Drawable> icons=null;
    private ArrayList<Integer> iconIds=null;
    /**
     * Maps button label to click action; insertion order is kept, so the first label added goes to
     * dialog_button1.
     */
    private LinkedHashMap<CharSequence,Runnable> buttons=null;
    private ArrayList<Integer> buttonIds=null;
    //**************************行为*******************************
    private boolean cancelOnOutside=true;
    /**
     * Package-visible; both the back-cancel setting and outside-touch cancelling depend on it.
     */
    boolean cancelable=true;
    //**************************主题code对应关系*******************************
    public int themeCode=0;
    private HashMap<Integer,Integer> themeLayouts=null;
    /**
     * Indexed by button count minus one, so it covers one to three buttons.
     */
    private ArrayList<Integer> buttonLayouts=null;
    private Runnable dismissCallback;
    Runnable clickAction;

    public static DrarevelDialogFragment newInstance(){
        DrarevelDialogFragment fragment=new DrarevelDialogFragment();
        return fragment;
    }

    /**
     * Applies the no-title dialog style and fills the theme and button layout tables before any
     * view is created, because onCreateView looks both up.
     */
    @Override
    public void a(Bundle savedInstanceState){
        super.a(savedInstanceState);
        //通过设置样式消除标题栏
        setStyle(STYLE_NO_TITLE, R.style.drarevel_dialog);
        //初始化不同code对应的不同主题的布局
        initThemeLayouts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //指定对话框的框架属性
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fails with an Error before anything is inflated if themeCode has no layout; for example,
        // two titles give 200, which is not a key.
        checkTheme();

        ViewGroup dialogLayout=(ViewGroup)inflater.inflate(themeLayouts.get(themeCode),container,false);
        // Needs one to three buttons: one button picks dialog_button_1 at index 0, and three pick
        // dialog_button_3 at index 2. The row is added as the last child of the theme layout.
        dialogLayout.addView(inflater.inflate(buttonLayouts.get(buttons.size()-1),dialogLayout,false));
        return dialogLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs here because it needs both the inflated views and the dialog instance.
        bindViews(view);
    }

    /**
     * Once the window exists, fixes its width at 285dp while keeping the current height, and sets
     * a fully transparent background (colour 0) so only the layout's own background shows.
     */
    @Override
    public void a_() {
        super.a_();
        Window window=getDialog().getWindow();
        window.setLayout(DisplayUtils.dp(285.0F),window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    //对话框隐藏时执行回调
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass handling; a null callback means nothing extra happens.
        if (dismissCallback != null) {
            dismissCallback.run();
        }
    }

    /************************************工具方法**********************************************************/
    //绑定视图
    private void bindViews(View view){
        // Ids must be collected first, because bindContent pairs them with the content lists.
        collectViewIds();
        bindContent(view);
        // Outside touches cancel only when both flags are true.
        getDialog().setCanceledOnTouchOutside(cancelOnOutside&&cancelable);
        // Cancelling by other means, such as the back key, follows cancelable alone.
        getDialog().setCancelable(cancelable);
        if(buttons!=null) {
            bindButtons(view);
        }
    }

    //初始化主题的code对应的不同布局
    private void initThemeLayouts(){
        // Keys are the themeCode values that can be shown. The 10 and 10000 places match the image
        // and description slots in collectViewIds, so 10110 is one title, one image and one
        // description.
        if(themeLayouts==null)
            themeLayouts=new HashMap<>();
        themeLayouts.put(100, R.layout.dialog_theme_100);
        themeLayouts.put(101, R.layout.dialog_theme_101);
        themeLayouts.put(110, R.layout.dialog_theme_110);
        themeLayouts.put(1000, R.layout.dialog_theme_1000);
        themeLayouts.put(1100, R.layout.dialog_theme_1100);
        themeLayouts.put(1101, R.layout.dialog_theme_1101);
        themeLayouts.put(1110, R.layout.dialog_theme_1110);
        themeLayouts.put(10110, R.layout.dialog_theme_10110);
        themeLayouts.put(10111, R.layout.dialog_theme_10111);

        // Order matters: position n holds the row for n+1 buttons.
        if(buttonLayouts==null)
            buttonLayouts=new ArrayList<>();
        buttonLayouts.add(R.layout.dialog_button_1);
        buttonLayouts.add(R.layout.dialog_button_2);
        buttonLayouts.add(R.layout.dialog_button_3);
    }

    //收集视图用于内容的绑定
    private void collectViewIds(){
        if(titleIds==null)
            titleIds=new ArrayList<>();
        if(iconIds==null)
            iconIds=new ArrayList<>();
        if(messageIds==null)
            messageIds=new ArrayList<>();
        if(imageIds==null)
            imageIds=new ArrayList<>();
        if(descriptionIds==null)
            descriptionIds=new ArrayList<>();
        // Picks which content slots the chosen theme layout has; the number of slots of each kind
        // matches the digits of themeCode.
        switch (themeCode){
            case 100:
                titleIds.add(R.id.dialog_title);
                break;
            case 101:
                // Theme 101 registers the icon and then falls through to 1100, so it also gets
                // title and message slots. With no messages added, setTexts leaves the message
                // slot untouched.
                iconIds.add(R.id.dialog_icon);
            case 1100:
                titleIds.add(R.id.dialog_title);
                messageIds.add(R.id.dialog_msg);
                break;
            case 110:
                titleIds.add(R.id.dialog_title);
                imageIds.add(R.id.dialog_img);
                break;
            case 1000:
                messageIds.add(R.id.dialog_msg);
                break;
            case 1101:
                iconIds.add(R.id.dialog_icon);
                titleIds.add(R.id.dialog_title);
                messageIds.add(R.id.dialog_msg);
                break;
            case 1110:
                titleIds.add(R.id.dialog_title);
                messageIds.add(R.id.dialog_msg);
                imageIds.add(R.id.dialog_img);
                break;
            case 10110:
                titleIds.add(R.id.dialog_title);
                imageIds.add(R.id.dialog_img);
                descriptionIds.add(R.id.dialog_desc);
                break;
            case 10111:
                iconIds.add(R.id.dialog_icon);
                imageIds.add(R.id.dialog_img);
                descriptionIds.add(R.id.dialog_desc);
                // Falls through to default, which adds nothing more.
                titleIds.add(R.id.dialog_title);
            default:
                break;
        }
        if(buttonIds==null)
            buttonIds=new ArrayList<>();
        // Ids are taken in order, so the n-th added button binds to dialog_button n; a count above
        // three adds no ids.
        switch (buttons.size()){
            case 1:
                buttonIds.add(R.id.dialog_button1);
                break;
            case 2:
                buttonIds.add(R.id.dialog_button1);
                buttonIds.add(R.id.dialog_button2);
                break;
            case 3:
                buttonIds.add(R.id.dialog_button1);
                buttonIds.add(R.id.dialog_button2);
                buttonIds.add(R.id.dialog_button3);
                break;
            default:
                break;
        }
    }

    //绑定内容
    private void bindContent(View view){
        // Each group is bound only when its list length matches the slot count collected for the
        // theme; otherwise the slot keeps what the layout defines.
        if(view!=null) {
            setTexts(view, titleIds, titles);
            setTexts(view, messageIds, messages);
            setTexts(view, descriptionIds, descriptions);
            setImages(view, iconIds, icons);
            setImages(view, imageIds, images);
        }
    }

    //设置文本
    private void setTexts(View view,ArrayList<Integer> ids,ArrayList<CharSequence> texts){
        // A missing list or a count mismatch, such as two titles against one title slot, skips the
        // whole group rather than binding part of it.
        if(view==null||ids==null||texts==null||ids.size()!=texts.size())
            return;
        for(int i=0;i<texts.size();i++){
            TextView textView=(TextView)view.findViewById(ids.get(i));
            // Ids absent from the inflated layout are skipped.
            if(textView!=null){
                textView.setText(texts.get(i));
            }
        }
    }

    //设置图片
    private void setImages(View view,ArrayList<Integer> ids,ArrayList<Drawable> images){
        // Same pairing as setTexts, but empty lists are also skipped.
        if(view==null||ids==null||images==null||ids.size()==0||images.size()==0||ids.size()!=images.size())
            return;
        for(int i=0;i<images.size();i++){
            ImageView imageView=(ImageView)view.findViewById(ids.get(i));
            if(imageView!=null){
                imageView.setImageDrawable(images.get(i));
            }
        }
    }

    //绑定按钮和点击行为
    private void bindButtons(View view){
        if(view==null||buttonIds==null||buttonIds.size()==0||buttons==null||buttons.size()==0||buttonIds.size()!=buttons.size())
            return;
        Iterator<Map.Entry<CharSequence,Runnable>> iterator=buttons.entrySet().iterator();
        for(int i=0;iterator.hasNext();i++){
            // Flags the first of two buttons or the third of three, and no button when there is
            // only one; the flag goes to DialogButtonClickListener together with the action.
            boolean wait = (buttonIds.size() == 2 && i == 0) || (buttonIds.size() == 3) && (i == 2);
            Map.Entry<CharSequence,Runnable> entry=iterator.next();
            Button button=(Button)view.findViewById(buttonIds.get(i));
            // A missing button view stops binding for it and for every later button.
            if(button==null)
                return;
            button.setText(entry.getKey());
            Runnable onClick=entry.getValue();
            button.setOnClickListener(new DialogButtonClickListener(this, onClick, wait));
        }
    }

    /*****************************主题检查********************************************/
    private void checkTheme(){
        if(!themeLayouts.containsKey(themeCode))
            throw new Error("Illegal theme for DrarevelDialog. Check for the theme code or add a new theme!");
    }



    /***************************************公开的方法*****************************************/
    //添加一个标题
    public void addTitle(CharSequence title){
        // Empty or null titles are ignored and leave themeCode unchanged.
        if(!TextUtils.isEmpty(title)) {
            if (titles == null)
                titles = new ArrayList<>();
            titles.add(title);
            this.themeCode += 100;
        }
    }
    public ArrayList<CharSequence> getTitles(){
        return this.titles;
    }

    public void addMessage(CharSequence message){
        if(!TextUtils.isEmpty(message)){
            if(messages==null)
                messages=new ArrayList<>();
            messages.add(message);
            // Adds 1000 per message, so two messages and no title give 2000, which has no layout.
            this.themeCode+=1000;
        }
    }
    public ArrayList<CharSequence> getMessages(){
        return this.messages;
    }

    public void addIcon(Drawable icon){
        if(icon != null){
            if(icons==null)
                icons=new ArrayList<>();
            icons.add(icon);
            // Adds 1 per icon; a title plus an icon gives 101.
            themeCode+=1;
        }
    }

    /**
     * Only affects outside-touch cancelling, and only while cancelable is also true; it is applied
     * when the views are bound.
     */
    public void setCancelOnOutside(boolean cancelMode){
        this.cancelOnOutside=cancelMode;
    }

    public void addButton(CharSequence text,Runnable onClick){
        if(buttons==null)
            buttons=new LinkedHashMap<>();
        // A repeated label replaces its action but keeps its first position; the number of
        // distinct labels decides the button row.
        buttons.put(text, onClick);
    }

    public void setOnDismissListener(Runnable onDismiss) {
        // Runs from onDismiss each time the dialog is dismissed.
        this.dismissCallback = onDismiss;
    }
}
