/*
 * Resolves an inflated layout to its binding class. getDataBinder turns an R.layout id into a
 * local number 1–32 through layoutIds, checks that the root view's tag names the same layout, and
 * constructs the matching BindingImpl with the given component. getLayoutId goes the other way,
 * from a tag string to an R.layout id via InnerLayoutIdLookup, and convertBrIdToString answers
 * from InnerBrLookup. Layouts not registered here yield null or 0, and collectDependencies
 * supplies two further mappers. The three tables must stay in step: each layout needs a layoutIds
 * entry, a switch case, and an InnerLayoutIdLookup key with the identical tag string.
 */
package com.cynemex.ai11_1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynemex.ai11_1.databinding.ActivityAboutMeBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityChatAiBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityChatAiCreationBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityCollectBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityCreationBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityCreationResultBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityFeedBackBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityFirstProtocalBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityHistoryDetailsBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityHistoryRecordBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityInstructBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityLoginDaohang19BindingImpl;
import com.cynemex.ai11_1.databinding.ActivityMainBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityPassWordHelpBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityPayBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityPrivacyBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityRegisterDaohang19BindingImpl;
import com.cynemex.ai11_1.databinding.ActivityRegisterSmsBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityReportBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityResetPassWordBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityResetWordResultBindingImpl;
import com.cynemex.ai11_1.databinding.ActivitySearchBindingImpl;
import com.cynemex.ai11_1.databinding.ActivitySettingBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityShareAppBindingImpl;
import com.cynemex.ai11_1.databinding.ActivitySplLaunchBindingImpl;
import com.cynemex.ai11_1.databinding.ActivityWebBindingImpl;
import com.cynemex.ai11_1.databinding.FragmentChatAi22BindingImpl;
import com.cynemex.ai11_1.databinding.FragmentChatAiBindingImpl;
import com.cynemex.ai11_1.databinding.FragmentCreationBindingImpl;
import com.cynemex.ai11_1.databinding.FragmentMainBindingImpl;
import com.cynemex.ai11_1.databinding.FragmentMineMainBindingImpl;
import com.cynemex.ai11_1.databinding.FragmentWritingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Maps each R.layout id handled here to a dense local number that getDataBinder uses as its
   * switch key. An id that is not present reads back as 0 from SparseIntArray.get, and that is how
   * unknown layouts are recognised. The capacity of 32 matches the entries filled below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(32);

  static {
    // Numbers run from 1 to 32 with no gaps and none reused. Each must equal the case label that
    // builds the binding for the same layout: activity_pay is 15 here, and case 15 checks
    // "layout/activity_pay_0".
    layoutIds.put(com.hcsc.ai.R.layout.activity_about_me, 1);
    layoutIds.put(com.hcsc.ai.R.layout.activity_chat_ai, 2);
    layoutIds.put(com.hcsc.ai.R.layout.activity_chat_ai_creation, 3);
    layoutIds.put(com.hcsc.ai.R.layout.activity_collect, 4);
    layoutIds.put(com.hcsc.ai.R.layout.activity_creation, 5);
    layoutIds.put(com.hcsc.ai.R.layout.activity_creation_result, 6);
    layoutIds.put(com.hcsc.ai.R.layout.activity_feed_back, 7);
    layoutIds.put(com.hcsc.ai.R.layout.activity_first_protocal, 8);
    layoutIds.put(com.hcsc.ai.R.layout.activity_history_details, 9);
    layoutIds.put(com.hcsc.ai.R.layout.activity_history_record, 10);
    layoutIds.put(com.hcsc.ai.R.layout.activity_instruct, 11);
    layoutIds.put(com.hcsc.ai.R.layout.activity_login_daohang19, 12);
    layoutIds.put(com.hcsc.ai.R.layout.activity_main, 13);
    layoutIds.put(com.hcsc.ai.R.layout.activity_pass_word_help, 14);
    layoutIds.put(com.hcsc.ai.R.layout.activity_pay, 15);
    layoutIds.put(com.hcsc.ai.R.layout.activity_privacy, 16);
    layoutIds.put(com.hcsc.ai.R.layout.activity_register_daohang19, 17);
    layoutIds.put(com.hcsc.ai.R.layout.activity_register_sms, 18);
    layoutIds.put(com.hcsc.ai.R.layout.activity_report, 19);
    layoutIds.put(com.hcsc.ai.R.layout.activity_reset_pass_word, 20);
    layoutIds.put(com.hcsc.ai.R.layout.activity_reset_word_result, 21);
    layoutIds.put(com.hcsc.ai.R.layout.activity_search, 22);
    layoutIds.put(com.hcsc.ai.R.layout.activity_setting, 23);
    layoutIds.put(com.hcsc.ai.R.layout.activity_share_app, 24);
    layoutIds.put(com.hcsc.ai.R.layout.activity_spl_launch, 25);
    layoutIds.put(com.hcsc.ai.R.layout.activity_web, 26);
    layoutIds.put(com.hcsc.ai.R.layout.fragment_chat_ai, 27);
    layoutIds.put(com.hcsc.ai.R.layout.fragment_chat_ai22, 28);
    layoutIds.put(com.hcsc.ai.R.layout.fragment_creation, 29);
    layoutIds.put(com.hcsc.ai.R.layout.fragment_main, 30);
    layoutIds.put(com.hcsc.ai.R.layout.fragment_mine_main, 31);
    layoutIds.put(com.hcsc.ai.R.layout.fragment_writing, 32);
  }

  /**
   * Returns a new list on each call, holding fresh instances of two further mappers: the
   * data-binding base-adapters mapper and the com.chad.library one. Their layouts can then be
   * resolved alongside the ones registered here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Worked case: for layoutId R.layout.activity_pay,
   * layoutIds gives 15. The view's tag must then be "layout/activity_pay_0", and an
   * ActivityPayBindingImpl wrapping the view and component is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not registered here. All stored numbers are positive, so
    // the > 0 test below separates known ids from unknown ones.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is read once, before the switch, because every case compares it with
      // its expected layout string. A null tag is an error for any known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, and none falls through. Leaving the
      // switch would need a number outside 1–32, which the table never holds.
      switch(localizedLayoutId) {
        case  1:  {
          // Every case expects a tag ending in "_0". The tag must equal this string exactly, since
          // equals is called on the literal and compares the full content, so a null-safe
          // comparison is kept even though null was already rejected.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // A tag naming another layout, or any other non-matching object, ends here with the
          // received value in the message, instead of binding the view with the wrong class.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  2:  {
          if ("layout/activity_chat_ai_0".equals(tag)) {
            return new ActivityChatAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_ai is invalid. Received: " + tag);
        }
        case  3:  {
          if ("layout/activity_chat_ai_creation_0".equals(tag)) {
            return new ActivityChatAiCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_ai_creation is invalid. Received: " + tag);
        }
        case  4:  {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  5:  {
          if ("layout/activity_creation_0".equals(tag)) {
            return new ActivityCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation is invalid. Received: " + tag);
        }
        case  6:  {
          if ("layout/activity_creation_result_0".equals(tag)) {
            return new ActivityCreationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation_result is invalid. Received: " + tag);
        }
        case  7:  {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  8:  {
          if ("layout/activity_first_protocal_0".equals(tag)) {
            return new ActivityFirstProtocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_protocal is invalid. Received: " + tag);
        }
        case  9:  {
          if ("layout/activity_history_details_0".equals(tag)) {
            return new ActivityHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_details is invalid. Received: " + tag);
        }
        case  10:  {
          if ("layout/activity_history_record_0".equals(tag)) {
            return new ActivityHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record is invalid. Received: " + tag);
        }
        case  11:  {
          if ("layout/activity_instruct_0".equals(tag)) {
            return new ActivityInstructBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instruct is invalid. Received: " + tag);
        }
        case  12:  {
          if ("layout/activity_login_daohang19_0".equals(tag)) {
            return new ActivityLoginDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_daohang19 is invalid. Received: " + tag);
        }
        case  13:  {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  14:  {
          if ("layout/activity_pass_word_help_0".equals(tag)) {
            return new ActivityPassWordHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_word_help is invalid. Received: " + tag);
        }
        case  15:  {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  16:  {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  17:  {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  18:  {
          if ("layout/activity_register_sms_0".equals(tag)) {
            return new ActivityRegisterSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_sms is invalid. Received: " + tag);
        }
        case  19:  {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  20:  {
          if ("layout/activity_reset_pass_word_0".equals(tag)) {
            return new ActivityResetPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pass_word is invalid. Received: " + tag);
        }
        case  21:  {
          if ("layout/activity_reset_word_result_0".equals(tag)) {
            return new ActivityResetWordResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_word_result is invalid. Received: " + tag);
        }
        case  22:  {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  23:  {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  24:  {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  25:  {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  26:  {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  27:  {
          if ("layout/fragment_chat_ai_0".equals(tag)) {
            return new FragmentChatAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_ai is invalid. Received: " + tag);
        }
        case  28:  {
          if ("layout/fragment_chat_ai22_0".equals(tag)) {
            return new FragmentChatAi22BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_ai22 is invalid. Received: " + tag);
        }
        case  29:  {
          if ("layout/fragment_creation_0".equals(tag)) {
            return new FragmentCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creation is invalid. Received: " + tag);
        }
        case  30:  {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  31:  {
          if ("layout/fragment_mine_main_0".equals(tag)) {
            return new FragmentMineMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_main is invalid. Received: " + tag);
        }
        case  32:  {
          if ("layout/fragment_writing_0".equals(tag)) {
            return new FragmentWritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_writing is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds. Null signals that this mapper does not
    // handle the layout.
    return null;
  }

  /**
   * Variant for a layout whose root is made of several views; views[0] carries the tag that is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before views[0] is read, which avoids an index
    // or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, giving 0 for unregistered ids.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered layout the first view must carry a tag; otherwise a RuntimeException is
      // thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here is paired with a multi-view binding, so after the tag check every path
    // returns null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id; for example, "layout/fragment_main_0" gives
   * R.layout.fragment_main.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the HashMap, which is turned into 0 so callers see the same
    // no-match value as for a null tag. Returning tmpVal directly would unbox null and throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only local id 0 is known, and it returns "_all". SparseArray.get gives null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the table from local BR id to name that convertBrIdToString reads; it contains a single
   * entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys are the same strings the getDataBinder cases
   * compare against, so a typo in either place makes one direction fail while the other still
   * works.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key is "layout/" plus the layout name plus "_0", paired with that layout's R.layout
      // id. The 32 entries mirror layoutIds.
      sKeys.put("layout/activity_about_me_0", com.hcsc.ai.R.layout.activity_about_me);
      sKeys.put("layout/activity_chat_ai_0", com.hcsc.ai.R.layout.activity_chat_ai);
      sKeys.put("layout/activity_chat_ai_creation_0", com.hcsc.ai.R.layout.activity_chat_ai_creation);
      sKeys.put("layout/activity_collect_0", com.hcsc.ai.R.layout.activity_collect);
      sKeys.put("layout/activity_creation_0", com.hcsc.ai.R.layout.activity_creation);
      sKeys.put("layout/activity_creation_result_0", com.hcsc.ai.R.layout.activity_creation_result);
      sKeys.put("layout/activity_feed_back_0", com.hcsc.ai.R.layout.activity_feed_back);
      sKeys.put("layout/activity_first_protocal_0", com.hcsc.ai.R.layout.activity_first_protocal);
      sKeys.put("layout/activity_history_details_0", com.hcsc.ai.R.layout.activity_history_details);
      sKeys.put("layout/activity_history_record_0", com.hcsc.ai.R.layout.activity_history_record);
      sKeys.put("layout/activity_instruct_0", com.hcsc.ai.R.layout.activity_instruct);
      sKeys.put("layout/activity_login_daohang19_0", com.hcsc.ai.R.layout.activity_login_daohang19);
      sKeys.put("layout/activity_main_0", com.hcsc.ai.R.layout.activity_main);
      sKeys.put("layout/activity_pass_word_help_0", com.hcsc.ai.R.layout.activity_pass_word_help);
      sKeys.put("layout/activity_pay_0", com.hcsc.ai.R.layout.activity_pay);
      sKeys.put("layout/activity_privacy_0", com.hcsc.ai.R.layout.activity_privacy);
      sKeys.put("layout/activity_register_daohang19_0", com.hcsc.ai.R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_register_sms_0", com.hcsc.ai.R.layout.activity_register_sms);
      sKeys.put("layout/activity_report_0", com.hcsc.ai.R.layout.activity_report);
      sKeys.put("layout/activity_reset_pass_word_0", com.hcsc.ai.R.layout.activity_reset_pass_word);
      sKeys.put("layout/activity_reset_word_result_0", com.hcsc.ai.R.layout.activity_reset_word_result);
      sKeys.put("layout/activity_search_0", com.hcsc.ai.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.hcsc.ai.R.layout.activity_setting);
      sKeys.put("layout/activity_share_app_0", com.hcsc.ai.R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", com.hcsc.ai.R.layout.activity_spl_launch);
      sKeys.put("layout/activity_web_0", com.hcsc.ai.R.layout.activity_web);
      sKeys.put("layout/fragment_chat_ai_0", com.hcsc.ai.R.layout.fragment_chat_ai);
      sKeys.put("layout/fragment_chat_ai22_0", com.hcsc.ai.R.layout.fragment_chat_ai22);
      sKeys.put("layout/fragment_creation_0", com.hcsc.ai.R.layout.fragment_creation);
      sKeys.put("layout/fragment_main_0", com.hcsc.ai.R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_main_0", com.hcsc.ai.R.layout.fragment_mine_main);
      sKeys.put("layout/fragment_writing_0", com.hcsc.ai.R.layout.fragment_writing);
    }
  }
}
