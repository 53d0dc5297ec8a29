/*
 * Lets the user add a new work experience, or edit or delete one passed in as the "experience"
 * parcelable extra. Three DemandItemBlock rows collect the values. Position comes from a chooser
 * screen that answers with a PositionSelectedEvent on the event bus. Duration comes from an
 * options picker fed by ExperiencePresenter, and categories come back from ChooseCatActivity
 * through onActivityResult. Position and categories go straight into the shared experience object,
 * while duration stays in its row label until a save copies it. Save asks the presenter to add or
 * update, and its callbacks setData, showError and hideLoading end the progress and either finish
 * the screen or re-enable saving.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.pickerview.listener.OnOptionsSelectListener;
import com.sankuai.moviepro.common.views.pickerview.view.OptionsPickerFragment;
import com.sankuai.moviepro.eventbus.events.ExperienceUpdatedEvent;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.model.entities.usercenter.Experience;
import com.sankuai.moviepro.model.entities.usercenter.ExperienceResult;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.modules.position.PositionHelper;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.usercenter.ExperiencePresenter;
import com.sankuai.moviepro.mvp.views.usercenter.ExperienceView;
import com.sankuai.moviepro.common.utils.StringUtils;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.activities.common.ChooseCatActivity;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Acts both as the click listener handed to each row in setupViews and as the ExperienceView the
 * presenter reports back to.
 */
public class EditExperienceActivity
  extends MvpActivity
  implements View.OnClickListener, ExperienceView
{
  /**
   * Most methods here first ask PatchProxy whether this field routes them elsewhere; if it does,
   * the call is dispatched there and the method's own body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @BindView(R.id.cpt_category)
  DemandItemBlock cptCategory;
  /**
   * The row's label text is the only place the picked duration lives until updateDuration copies
   * it into experience.
   */
  @BindView(R.id.cpt_experience)
  DemandItemBlock cptDuration;
  @BindView(R.id.cpt_positon)
  DemandItemBlock cptPosition;
  /**
   * Never null once setupViews has run: either the extra passed in or a fresh Experience that the
   * pickers fill.
   */
  private Experience experience;
  /**
   * Set by each of the three pickers and read only by handleBackPress to decide whether to ask
   * before leaving.
   */
  private boolean isChanged;
  /**
   * True only when an experience came in the intent; it makes save call updateExperience instead
   * of addExperience.
   */
  private boolean isEditing;
  private OptionsPickerFragment picker;
  /**
   * Passed to the position chooser on each launch; replaced whole by each non-empty
   * PositionSelectedEvent.
   */
  private ArrayList<Position> positions;
  /**
   * Disabled while a save runs; showError and hideLoading enable it again.
   */
  private MenuItem saveMenuItem;
  @BindView(R.id.tv_delete)
  TextView tvDelete;
  
  /**
   * The casts to ExperiencePresenter throughout this class depend on this returning an
   * ExperiencePresenter.
   */
  @Override
  public BasePresenter createPresenter()
  {
    return createExperiencePresenter();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    if (PatchProxy.isSupport(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 15642, new Class[] { Bundle.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 15642, new Class[] { Bundle.class }, Void.TYPE);
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_experience);
    // MvpActivity does not bind views itself.
    ButterKnife.bind(this);
    Intent intent = getIntent();
    // Without extras experience stays null, which the title below and setupViews take to mean a
    // new entry.
    if ((intent != null) && (intent.getExtras() != null)) {
      this.experience = ((Experience)intent.getExtras().getParcelable("experience"));
    }
    getSupportActionBar().setTitle(this.experience == null ? getString(R.string.add_experience) : getString(R.string.edit_experience));
    // Must run after ButterKnife.bind, since it uses the bound rows.
    setupViews();
  }
  
  private void setupViews()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15643, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15643, new Class[0], Void.TYPE);
      return;
    }
    // Each row gets a label, an empty value, a hint and this activity as its click listener, which
    // is how taps on the rows reach onClick.
    this.cptPosition.bindData(getString(R.string.experience_position), "", getString(R.string.experience_position_hint), true, this);
    this.cptDuration.bindData(getString(R.string.experience_experience), "", getString(R.string.experience_experience_hint), true, this);
    this.cptCategory.bindData(getString(R.string.experience_category), "", getString(R.string.experience_category_hint), true, this);
    // The delete action only makes sense for an existing entry.
    this.tvDelete.setVisibility(this.experience == null ? View.GONE : View.VISIBLE);
    if (this.experience != null)
    {
      // Falls back to the parent position when no position is set
      String positionName;
      if (TextUtils.isEmpty(this.experience.position)) {
        positionName = this.experience.topPosition;
      } else {
        positionName = this.experience.position;
      }
      this.cptPosition.setRightStr(positionName);
      // The presenter turns the category list into the row's display text.
      this.cptCategory.setRightStr(((ExperiencePresenter)this.presenter).formatCategories(this.experience.categories));
      this.cptDuration.setRightStr(this.experience.duration);
      ((ExperiencePresenter)this.presenter).setSelectedIndex(((ExperiencePresenter)this.presenter).indexOfDuration(this.experience.duration));
      this.isEditing = true;
      // Seeds the list with the shown name so the chooser is launched with the current position.
      this.positions = PositionHelper.toPositions(Collections.singletonList(positionName));
    }
    else
    {
      this.tvDelete.setVisibility(View.GONE);
      // A blank Experience lets the pickers and onActivityResult write its fields directly.
      this.experience = new Experience();
    }
    // showProgress builds the dialog so that a tap outside it does not hide it while a request runs.
  }
  
  public ExperiencePresenter createExperiencePresenter()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15644, new Class[0], ExperiencePresenter.class)) {
      return (ExperiencePresenter)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15644, new Class[0], ExperiencePresenter.class);
    }
    return new ExperiencePresenter();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    if (PatchProxy.isSupport(new Object[] { menu }, this, changeQuickRedirect, false, 15645, new Class[] { Menu.class }, Boolean.TYPE)) {
      return ((Boolean)PatchProxy.accessDispatch(new Object[] { menu }, this, changeQuickRedirect, false, 15645, new Class[] { Menu.class }, Boolean.TYPE)).booleanValue();
    }
    getMenuInflater().inflate(R.menu.activity_menu_text, menu);
    // Finds the single text action from activity_menu_text and keeps it so saves can disable it.
    this.saveMenuItem = menu.findItem(R.id.action_text).setTitle("保存");
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (PatchProxy.isSupport(new Object[] { item }, this, changeQuickRedirect, false, 15646, new Class[] { MenuItem.class }, Boolean.TYPE)) {
      return ((Boolean)PatchProxy.accessDispatch(new Object[] { item }, this, changeQuickRedirect, false, 15646, new Class[] { MenuItem.class }, Boolean.TYPE)).booleanValue();
    }
    switch (item.getItemId())
    {
    default: 
      return super.onOptionsItemSelected(item);
    // The up arrow goes straight to handleBackPress, so unlike onBackPressed it neither cancels a
    // request nor dismisses the progress.
    case android.R.id.home: 
      handleBackPress();
      return true;
    case R.id.action_text: 
      // If a row is empty nothing is sent and the save item stays enabled.
      if (validateInput())
      {
        // Needed because the duration picker only updates the row label.
        updateDuration();
        showProgress(null, null);
        if (this.isEditing) {
          ((ExperiencePresenter)this.presenter).updateExperience(this.experience);
        } else {
          ((ExperiencePresenter)this.presenter).addExperience(this.experience);
        }
        // Blocks a second save while this one runs.
        this.saveMenuItem.setEnabled(false);
      }
      return true;
    }
  }
  
  private void updateDuration()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15647, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15647, new Class[0], Void.TYPE);
      return;
    }
    this.experience.duration = this.cptDuration.getTxt();
  }
  
  private boolean validateInput()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15648, new Class[0], Boolean.TYPE)) {
      return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15648, new Class[0], Boolean.TYPE)).booleanValue();
    }
    // Non-short-circuit so that every field is checked
    boolean positionFilled = true & (!this.cptPosition.showHintIfEmpty(getString(R.string.experience_position_hint)));
    // A row fails when showHintIfEmpty returns true; for example, an empty duration with position
    // and categories filled gives valid == false and shows the toast.
    boolean valid = (!this.cptDuration.showHintIfEmpty(getString(R.string.experience_experience_hint))) & positionFilled & (!this.cptCategory.showHintIfEmpty(getString(R.string.experience_category_hint)));
    if (!valid) {
      ToastUtils.showTextWithDuration(this, getString(R.string.tip_empty_data), 0);
    }
    return valid;
  }
  
  @Override
  public void setData(Object data)
  {
    if (PatchProxy.isSupport(new Object[] { data }, this, changeQuickRedirect, false, 15649, new Class[] { Object.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { data }, this, changeQuickRedirect, false, 15649, new Class[] { Object.class }, Void.TYPE);
      return;
    }
    // Any result finishes the screen; only an ExperienceResult also shows the success toast.
    if ((data instanceof ExperienceResult)) {
      ToastUtils.showText(this, getString(R.string.save_success));
    }
    dismissProgress();
    // Tells event bus subscribers the experiences changed and returns RESULT_OK to the caller
    // before closing.
    this.eventBus.post(new ExperienceUpdatedEvent());
    setResult(Activity.RESULT_OK);
    finish();
  }
  
  @Override
  public void showError(Throwable throwable)
  {
    if (PatchProxy.isSupport(new Object[] { throwable }, this, changeQuickRedirect, false, 15650, new Class[] { Throwable.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { throwable }, this, changeQuickRedirect, false, 15650, new Class[] { Throwable.class }, Void.TYPE);
      return;
    }
    // The screen stays open with the entered data so the user can retry.
    dismissProgress();
    ToastUtils.showTextRes(this, R.string.submit_error);
    this.saveMenuItem.setEnabled(true);
  }
  
  @Override
  @OnClick(R.id.tv_delete)
  public void onClick(View view)
  {
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 15651, new Class[] { View.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 15651, new Class[] { View.class }, Void.TYPE);
      return;
    }
    Bundle bundle;
    switch (view.getId())
    {
    case R.id.tv_delete: 
      // Sends the current experience for deletion straight away, with no confirmation.
      showProgress(null, null);
      ((ExperiencePresenter)this.presenter).deleteExperience(this.experience);
      break;
    case R.id.cpt_positon: 
      new ActivityLauncher().launchPositionSelect(this, 1, this.positions, 1);
      break;
    case R.id.cpt_experience: 
      // A new picker is built on each tap, opening at the presenter's selected index.
      this.picker = OptionsPickerFragment.newInstance(((ExperiencePresenter)this.presenter).getDurationOptions(), false, ((ExperiencePresenter)this.presenter).getSelectedIndex());
      this.picker.setOnOptionsSelectListener(new OnOptionsSelectListener()
      {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public void onOptionsSelect(int option1, int option2, int option3)
        {
          if (PatchProxy.isSupport(new Object[] { new Integer(option1), new Integer(option2), new Integer(option3) }, this, changeQuickRedirect, false, 15702, new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE))
          {
            PatchProxy.accessDispatch(new Object[] { new Integer(option1), new Integer(option2), new Integer(option3) }, this, changeQuickRedirect, false, 15702, new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE);
            return;
          }
          EditExperienceActivity.this.isChanged = true;
          // The presenter maps the chosen index back to its label; only the label changes here,
          // and experience.duration waits for updateDuration.
          EditExperienceActivity.this.cptDuration.setRightStr(((ExperiencePresenter)EditExperienceActivity.this.presenter).getDuration(option1));
        }
      });
      this.picker.show(getSupportFragmentManager(), "experience");
      break;
    case R.id.cpt_category: 
      bundle = new Bundle();
      // The chooser gets the current categories joined with "/", the separator it uses itself
      // and onActivityResult splits on.
      bundle.putInt("max_count", 3);
      bundle.putString(ChooseCatActivity.CAT_NAME_EXTRA, StringUtils.join(this.experience.categories, '/'));
      bundle.putBoolean("sel_show", true);
      // Request code 205 is the one onActivityResult checks for.
      startActivityForResult(new Intent(this, ChooseCatActivity.class).putExtras(bundle), 205);
      break;
    default: 
      break;
    }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(requestCode), new Integer(resultCode), data }, this, changeQuickRedirect, false, 15652, new Class[] { Integer.TYPE, Integer.TYPE, Intent.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { new Integer(requestCode), new Integer(resultCode), data }, this, changeQuickRedirect, false, 15652, new Class[] { Integer.TYPE, Integer.TYPE, Intent.class }, Void.TYPE);
      return;
    }
    // resultCode is not checked; a null Intent, as when the chooser is left without a result,
    // leaves everything unchanged.
    if ((requestCode == 205) && (data != null))
    {
      this.isChanged = true;
      String categories = data.getStringExtra(ChooseCatActivity.CAT_NAME_EXTRA);
      // For "a/b" the list becomes [a, b] and the label shows "a/b". Arrays.asList gives a
      // fixed-size list, and split drops trailing empty strings.
      this.experience.categories = Arrays.asList(categories.split("/"));
      this.cptCategory.setRightStr(categories);
    }
  }
  
  private void showDiscardDialog()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15653, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15653, new Class[0], Void.TYPE);
      return;
    }
    // The runnable finishes the screen without saving anything.
    DialogUtils.createConfirmDialog(this, R.string.save_tip, 0, 0, R.string.edit_going, R.string.drop, null, new Runnable()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void run()
      {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15704, new Class[0], Void.TYPE))
        {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15704, new Class[0], Void.TYPE);
          return;
        }
        EditExperienceActivity.this.finish();
      }
    }).show();
  }
  
  // Asks before leaving when something was changed and entered
  private void handleBackPress()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15654, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15654, new Class[0], Void.TYPE);
      return;
    }
    // isChanged alone is not enough: at least one of position, duration or categories must hold a
    // value. Duration is copied into experience only on save, so it is read from the view here.
    if ((this.isChanged) && ((!TextUtils.isEmpty(this.experience.position)) || (!TextUtils.isEmpty(this.cptDuration.getTxt())) || (!CollectionUtils.isEmpty(this.experience.categories))))
    {
      showDiscardDialog();
      return;
    }
    // Calls the superclass directly, since this class's onBackPressed calls handleBackPress and
    // would loop.
    super.onBackPressed();
  }
  
  @Override
  public void onBackPressed()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15655, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15655, new Class[0], Void.TYPE);
      return;
    }
    ((ExperiencePresenter)this.presenter).cancelRequest();
    dismissProgress();
    handleBackPress();
  }
  
  @Override
  public void hideLoading()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15656, new Class[0], Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15656, new Class[0], Void.TYPE);
      return;
    }
    dismissProgress();
    // Lets the user save again once loading ends.
    this.saveMenuItem.setEnabled(true);
  }
  
  // 1 registers this screen on the event bus, for the position chooser's PositionSelectedEvent.
  @Override
  public int getDefaultStatus()
  {
    return 1;
  }
  
  // Receives the positions picked in the position chooser
  public void onEventMainThread(PositionSelectedEvent event)
  {
    if (PatchProxy.isSupport(new Object[] { event }, this, changeQuickRedirect, false, 15657, new Class[] { PositionSelectedEvent.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { event }, this, changeQuickRedirect, false, 15657, new Class[] { PositionSelectedEvent.class }, Void.TYPE);
      return;
    }
    List<Position> list = event.getPositions();
    // An empty selection keeps the previous position and leaves isChanged alone.
    if (CollectionUtils.isEmpty(list)) {
      return;
    }
    this.isChanged = true;
    this.positions = new ArrayList();
    this.positions.addAll(list);
    // Only the first position is shown and stored, but the whole list is kept for the next chooser
    // launch.
    Position position = list.get(0);
    this.experience.position = position.getName();
    this.experience.topPosition = position.parentName;
    this.cptPosition.setRightStr(position.getName());
  }
}
