/*
 * Maps Android layout resource ids to the binding classes for this app's 35 layouts, and maps
 * layout tag strings back to those ids. A static SparseIntArray turns a resource id into a small
 * local number from 1 to 35. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId reads
 * a separate string-to-id map, and convertBrIdToString reads a one-entry id-to-name table; both
 * tables live in nested classes. collectDependencies hands the data binding framework one further
 * mapper from the library's base adapters package.
 */
package com.belbevan.www.jizhang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbevan.www.jizhang.databinding.ActivityAboutBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityAccountRecordDetailsBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityAddAccountBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityAddAccountBookBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityAddUserTypeBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityBindEmailBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityCalendarBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityChangePswBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityChengjiuBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityClassTypeDetailsBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityCloseAccountBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityEditInfoBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityFeedbackBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityForgetPswBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityLoginBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityMainBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityRegisterBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivitySetPswBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivitySettingBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityShareBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivitySplashBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityTodoAllBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityTodoItemDetailsBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityTodoListBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityTypeSettingBindingImpl;
import com.belbevan.www.jizhang.databinding.ActivityUserInfoBindingImpl;
import com.belbevan.www.jizhang.databinding.FragmentAddAccountBindingImpl;
import com.belbevan.www.jizhang.databinding.FragmentDaibanBindingImpl;
import com.belbevan.www.jizhang.databinding.FragmentHomeBindingImpl;
import com.belbevan.www.jizhang.databinding.FragmentInfoBindingImpl;
import com.belbevan.www.jizhang.databinding.FragmentMeBindingImpl;
import com.belbevan.www.jizhang.databinding.FragmentStatisticsBindingImpl;
import com.belbevan.www.jizhang.databinding.FragmentTypeSettingBindingImpl;
import com.belbevan.www.jizhang.databinding.LayoutRecyclerviewOnlyBindingImpl;
import com.belbevan.www.jizhang.databinding.LayoutRecyclerviewWithRefreshBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper; all lookup state is static, so every instance shares
 * the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * can only mean an unknown layout; each of these constants must stay unique and positive.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTRECORDDETAILS = 2;

  private static final int LAYOUT_ACTIVITYADDACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYADDACCOUNTBOOK = 4;

  private static final int LAYOUT_ACTIVITYADDUSERTYPE = 5;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 6;

  private static final int LAYOUT_ACTIVITYCALENDAR = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPSW = 8;

  private static final int LAYOUT_ACTIVITYCHENGJIU = 9;

  private static final int LAYOUT_ACTIVITYCLASSTYPEDETAILS = 10;

  private static final int LAYOUT_ACTIVITYCLOSEACCOUNT = 11;

  private static final int LAYOUT_ACTIVITYEDITINFO = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYFORGETPSW = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYREGISTER = 17;

  private static final int LAYOUT_ACTIVITYSETPSW = 18;

  private static final int LAYOUT_ACTIVITYSETTING = 19;

  private static final int LAYOUT_ACTIVITYSHARE = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYTODOALL = 22;

  private static final int LAYOUT_ACTIVITYTODOITEMDETAILS = 23;

  private static final int LAYOUT_ACTIVITYTODOLIST = 24;

  private static final int LAYOUT_ACTIVITYTYPESETTING = 25;

  private static final int LAYOUT_ACTIVITYUSERINFO = 26;

  private static final int LAYOUT_FRAGMENTADDACCOUNT = 27;

  private static final int LAYOUT_FRAGMENTDAIBAN = 28;

  private static final int LAYOUT_FRAGMENTHOME = 29;

  private static final int LAYOUT_FRAGMENTINFO = 30;

  private static final int LAYOUT_FRAGMENTME = 31;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 32;

  private static final int LAYOUT_FRAGMENTTYPESETTING = 33;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWONLY = 34;

  /**
   * This is the highest local number. A new layout needs a new constant, a put in the static block
   * below, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of those
   * lookups will miss it.
   */
  private static final int LAYOUT_LAYOUTRECYCLERVIEWWITHREFRESH = 35;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants; the 35 passed in is the
   * initial capacity and matches the number of puts, so the array need not grow while the static
   * block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // The block runs once, when the class is first initialized, so the table is full before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_record_details, LAYOUT_ACTIVITYACCOUNTRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_account, LAYOUT_ACTIVITYADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_account_book, LAYOUT_ACTIVITYADDACCOUNTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_user_type, LAYOUT_ACTIVITYADDUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_psw, LAYOUT_ACTIVITYCHANGEPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chengjiu, LAYOUT_ACTIVITYCHENGJIU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_type_details, LAYOUT_ACTIVITYCLASSTYPEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_account, LAYOUT_ACTIVITYCLOSEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_psw, LAYOUT_ACTIVITYFORGETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_psw, LAYOUT_ACTIVITYSETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_all, LAYOUT_ACTIVITYTODOALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_item_details, LAYOUT_ACTIVITYTODOITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_list, LAYOUT_ACTIVITYTODOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_type_setting, LAYOUT_ACTIVITYTYPESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_account, LAYOUT_FRAGMENTADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daiban, LAYOUT_FRAGMENTDAIBAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_setting, LAYOUT_FRAGMENTTYPESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview_only, LAYOUT_LAYOUTRECYCLERVIEWONLY);
    // Last put; the table ends with 35 entries, one per constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview_with_refresh, LAYOUT_LAYOUTRECYCLERVIEWWITHREFRESH);
  }

  /**
   * Builds the binding for a single inflated root view. It first narrows the resource id to a
   * local number, then requires the view's tag to name that same layout, so a view whose tag names
   * a different layout throws instead of getting this layout's binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0, and the method then skips everything below and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so unknown layouts
      // never reach the missing-tag exception below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with a RuntimeException rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its literal string with equals on the tag, so a tag of another type or
      // with another name or suffix falls to that case's IllegalArgumentException, whose message
      // includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTRECORDDETAILS: {
          if ("layout/activity_account_record_details_0".equals(tag)) {
            return new ActivityAccountRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDACCOUNT: {
          if ("layout/activity_add_account_0".equals(tag)) {
            return new ActivityAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDACCOUNTBOOK: {
          if ("layout/activity_add_account_book_0".equals(tag)) {
            return new ActivityAddAccountBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_account_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDUSERTYPE: {
          if ("layout/activity_add_user_type_0".equals(tag)) {
            return new ActivityAddUserTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_user_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEMAIL: {
          if ("layout/activity_bind_email_0".equals(tag)) {
            return new ActivityBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPSW: {
          if ("layout/activity_change_psw_0".equals(tag)) {
            return new ActivityChangePswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHENGJIU: {
          if ("layout/activity_chengjiu_0".equals(tag)) {
            return new ActivityChengjiuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chengjiu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSTYPEDETAILS: {
          if ("layout/activity_class_type_details_0".equals(tag)) {
            return new ActivityClassTypeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_type_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOSEACCOUNT: {
          if ("layout/activity_close_account_0".equals(tag)) {
            return new ActivityCloseAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_close_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITINFO: {
          if ("layout/activity_edit_info_0".equals(tag)) {
            return new ActivityEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPSW: {
          if ("layout/activity_forget_psw_0".equals(tag)) {
            return new ActivityForgetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_psw is invalid. Received: " + tag);
        }
        // Trace: a view inflated from R.layout.activity_login looks up 15 and lands here; only the
        // exact tag "layout/activity_login_0" gets an ActivityLoginBindingImpl.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPSW: {
          if ("layout/activity_set_psw_0".equals(tag)) {
            return new ActivitySetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOALL: {
          if ("layout/activity_todo_all_0".equals(tag)) {
            return new ActivityTodoAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOITEMDETAILS: {
          if ("layout/activity_todo_item_details_0".equals(tag)) {
            return new ActivityTodoItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_item_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOLIST: {
          if ("layout/activity_todo_list_0".equals(tag)) {
            return new ActivityTodoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTYPESETTING: {
          if ("layout/activity_type_setting_0".equals(tag)) {
            return new ActivityTypeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_type_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Fragment layouts pass the same tag check as activity layouts; the local numbers 27 to 33
        // cover the fragment_ resources.
        case  LAYOUT_FRAGMENTADDACCOUNT: {
          if ("layout/fragment_add_account_0".equals(tag)) {
            return new FragmentAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAIBAN: {
          if ("layout/fragment_daiban_0".equals(tag)) {
            return new FragmentDaibanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daiban is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPESETTING: {
          if ("layout/fragment_type_setting_0".equals(tag)) {
            return new FragmentTypeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_type_setting is invalid. Received: " + tag);
        }
        // The two layout_ entries, 34 and 35, follow the same pattern: one tag string and one
        // binding class each.
        case  LAYOUT_LAYOUTRECYCLERVIEWONLY: {
          if ("layout/layout_recyclerview_only_0".equals(tag)) {
            return new LayoutRecyclerviewOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_only is invalid. Received: " + tag);
        }
        // Last case; a local number with no case here would leave the switch and return null even
        // though the lookup table knew the layout.
        case  LAYOUT_LAYOUTRECYCLERVIEWWITHREFRESH: {
          if ("layout/layout_recyclerview_with_refresh_0".equals(tag)) {
            return new LayoutRecyclerviewWithRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_with_refresh is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // number returns or throws inside its case.
    return null;
  }

  /**
   * Overload for a binding that spans several root views; it reads only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; an untagged first view throws even if later views
      // carry tags.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so for a known layout with a tagged first view the method still
      // ends at the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: turns a tag string back into the R.layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here initializes that nested class on first use, and its static
    // block fills the map at that moment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag also gives 0, so callers cannot tell null input from unmatched input; a match
    // is unboxed to the resource id, for example "layout/fragment_me_0" to R.layout.fragment_me.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so every id except 0 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers this one depends on; the list holds exactly one mapper, newly constructed
   * on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the library class shares the simple name DataBinderMapperImpl with
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so the table is built only when convertBrIdToString first reads
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all", the table's only entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-id map apart from the outer class, so the 35 string keys are built only when
   * getLayoutId first runs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is a tag string exactly as checked in getDataBinder, and each value is the matching
     * R.layout id, so the two directions agree only while both lists stay in step.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      sKeys.put("layout/activity_about_0", com.belbevan.www.jizhang.R.layout.activity_about);
      sKeys.put("layout/activity_account_record_details_0", com.belbevan.www.jizhang.R.layout.activity_account_record_details);
      sKeys.put("layout/activity_add_account_0", com.belbevan.www.jizhang.R.layout.activity_add_account);
      sKeys.put("layout/activity_add_account_book_0", com.belbevan.www.jizhang.R.layout.activity_add_account_book);
      sKeys.put("layout/activity_add_user_type_0", com.belbevan.www.jizhang.R.layout.activity_add_user_type);
      sKeys.put("layout/activity_bind_email_0", com.belbevan.www.jizhang.R.layout.activity_bind_email);
      sKeys.put("layout/activity_calendar_0", com.belbevan.www.jizhang.R.layout.activity_calendar);
      sKeys.put("layout/activity_change_psw_0", com.belbevan.www.jizhang.R.layout.activity_change_psw);
      sKeys.put("layout/activity_chengjiu_0", com.belbevan.www.jizhang.R.layout.activity_chengjiu);
      sKeys.put("layout/activity_class_type_details_0", com.belbevan.www.jizhang.R.layout.activity_class_type_details);
      sKeys.put("layout/activity_close_account_0", com.belbevan.www.jizhang.R.layout.activity_close_account);
      sKeys.put("layout/activity_edit_info_0", com.belbevan.www.jizhang.R.layout.activity_edit_info);
      sKeys.put("layout/activity_feedback_0", com.belbevan.www.jizhang.R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_psw_0", com.belbevan.www.jizhang.R.layout.activity_forget_psw);
      sKeys.put("layout/activity_login_0", com.belbevan.www.jizhang.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.belbevan.www.jizhang.R.layout.activity_main);
      sKeys.put("layout/activity_register_0", com.belbevan.www.jizhang.R.layout.activity_register);
      sKeys.put("layout/activity_set_psw_0", com.belbevan.www.jizhang.R.layout.activity_set_psw);
      sKeys.put("layout/activity_setting_0", com.belbevan.www.jizhang.R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", com.belbevan.www.jizhang.R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", com.belbevan.www.jizhang.R.layout.activity_splash);
      sKeys.put("layout/activity_todo_all_0", com.belbevan.www.jizhang.R.layout.activity_todo_all);
      sKeys.put("layout/activity_todo_item_details_0", com.belbevan.www.jizhang.R.layout.activity_todo_item_details);
      sKeys.put("layout/activity_todo_list_0", com.belbevan.www.jizhang.R.layout.activity_todo_list);
      sKeys.put("layout/activity_type_setting_0", com.belbevan.www.jizhang.R.layout.activity_type_setting);
      sKeys.put("layout/activity_user_info_0", com.belbevan.www.jizhang.R.layout.activity_user_info);
      sKeys.put("layout/fragment_add_account_0", com.belbevan.www.jizhang.R.layout.fragment_add_account);
      sKeys.put("layout/fragment_daiban_0", com.belbevan.www.jizhang.R.layout.fragment_daiban);
      sKeys.put("layout/fragment_home_0", com.belbevan.www.jizhang.R.layout.fragment_home);
      sKeys.put("layout/fragment_info_0", com.belbevan.www.jizhang.R.layout.fragment_info);
      sKeys.put("layout/fragment_me_0", com.belbevan.www.jizhang.R.layout.fragment_me);
      sKeys.put("layout/fragment_statistics_0", com.belbevan.www.jizhang.R.layout.fragment_statistics);
      sKeys.put("layout/fragment_type_setting_0", com.belbevan.www.jizhang.R.layout.fragment_type_setting);
      sKeys.put("layout/layout_recyclerview_only_0", com.belbevan.www.jizhang.R.layout.layout_recyclerview_only);
      // Last of the 35 entries; a key missing here would make getLayoutId return 0 for that tag
      // even though getDataBinder accepts it.
      sKeys.put("layout/layout_recyclerview_with_refresh_0", com.belbevan.www.jizhang.R.layout.layout_recyclerview_with_refresh);
    }
  }
}
