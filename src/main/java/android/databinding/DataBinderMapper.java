/*
 * Translates between Android layout identifiers and the generated binding classes that wrap an
 * inflated view. There are three lookups: a layout resource id to a binding created by that
 * class's static bind, a layout tag string such as "layout/fragment_login_0" to its resource id,
 * and a numeric binding-variable id to its name. A caller can first turn a view's tag into an id
 * with getLayoutId and then pass that id to getDataBinder. The class keeps no instance state, and
 * the only shared data is the read-only-in-practice name table in InnerBrLookup.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private with a public no-argument constructor, so instances come from code in this
 * package. Every method works only on its arguments and the static name table, so any instance
 * gives the same answers.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;

	public DataBinderMapper() {
	}

  /**
   * Picks a binding class by exact layout id and hands the view and component straight to that
   * class's static bind method. The caller must pass the same layout id the view was inflated
   * from, because no check here confirms that the view really comes from that layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
  	// The case labels are resource ids from com.brivelor.R. Ids that are not compile-time constants
  	// cannot be used as switch labels, so this switch only compiles against constant R fields.
  	switch(layoutId) {
        // Every case follows one pattern, a layout constant paired with its generated binding
        // class. A new layout needs a new case here and a matching tag case in getLayoutId, or
        // lookups by tag and by id will disagree.
        case  com.brivelor.R.layout.activity_launcher :
          return com.brivelor.databinding.ActivityLauncherBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.dialog_progress :
          return com.brivelor.databinding.DialogProgressBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_add_players :
          return com.brivelor.databinding.FragmentAddPlayersBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_change_mobile_number :
          return com.brivelor.databinding.FragmentChangeMobileNumberBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_cms_pages :
          return com.brivelor.databinding.FragmentCmsPagesBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_comming_soon :
          return com.brivelor.databinding.FragmentCommingSoonBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_contact_us :
          return com.brivelor.databinding.FragmentContactUsBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_create_match_one :
          return com.brivelor.databinding.FragmentCreateMatchOneBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_create_match_three :
          return com.brivelor.databinding.FragmentCreateMatchThreeBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_create_match_two :
          return com.brivelor.databinding.FragmentCreateMatchTwoBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_details :
          return com.brivelor.databinding.FragmentDetailsBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_faq :
          return com.brivelor.databinding.FragmentFaqBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_friends :
          return com.brivelor.databinding.FragmentFriendsBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_login :
          return com.brivelor.databinding.FragmentLoginBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_mark_attendance :
          return com.brivelor.databinding.FragmentMarkAttendanceBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_matches :
          return com.brivelor.databinding.FragmentMatchesBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_matches_completed :
          return com.brivelor.databinding.FragmentMatchesCompletedBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_matches_upcomming :
          return com.brivelor.databinding.FragmentMatchesUpcommingBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_other_user_achievements :
          return com.brivelor.databinding.FragmentOtherUserAchievementsBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_otp :
          return com.brivelor.databinding.FragmentOtpBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_players :
          return com.brivelor.databinding.FragmentPlayersBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_profile_first :
          return com.brivelor.databinding.FragmentProfileFirstBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_profile_full_view :
          return com.brivelor.databinding.FragmentProfileFullViewBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_profile_second :
          return com.brivelor.databinding.FragmentProfileSecondBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_profile_three :
          return com.brivelor.databinding.FragmentProfileThreeBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_rate_performance :
          return com.brivelor.databinding.FragmentRatePerformanceBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_setting :
          return com.brivelor.databinding.FragmentSettingBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_splash :
          return com.brivelor.databinding.FragmentSplashBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_teamsheet :
          return com.brivelor.databinding.FragmentTeamsheetBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_tutorials :
          return com.brivelor.databinding.FragmentTutorialsBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_user_achievements :
          return com.brivelor.databinding.FragmentUserAchievementsBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_user_achievements2 :
          return com.brivelor.databinding.FragmentUserAchievements2Binding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_user_profile :
          return com.brivelor.databinding.FragmentUserProfileBinding.bind(view, bindingComponent);
        case  com.brivelor.R.layout.fragment_vote_player_of_day :
          return com.brivelor.databinding.FragmentVotePlayerOfDayBinding.bind(view, bindingComponent);
    }
    // Reached for any id without a case, including 0. That is the same value getLayoutId returns
    // for an unknown tag, so chaining the two calls on an unrecognised tag yields null rather than
    // an exception.
    return null;
  }

  /**
   * Returns null for every input, whatever the array holds. A caller that passes several root
   * views for one layout gets no binding from this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  /**
   * Converts a view tag into a layout resource id, and 0 means no match. Tags carry a "layout/"
   * prefix and a "_0" suffix. A bare name such as "fragment_login" therefore matches nothing.
   */
  int getLayoutId(String tag) {
    // A null tag is answered before hashCode is called, which would otherwise throw a
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Switching on the string's hash narrows the search to one case in a single jump, instead of
    // comparing the tag against every known string. Each case label must equal the hashCode of the
    // string tested inside it, or that tag can never be found.
    final int code = tag.hashCode();
    switch(code) {
      case -2029441648: {
        // The equals check is required because different strings can share a hash. For example,
        // "layout/fragment_login_0" reaches its own case and passes equals, and the fragment_login
        // id is returned. Any other string with the same hash fails equals, breaks out, and falls
        // through to 0.
        if(tag.equals("layout/fragment_user_profile_0")) {
          return com.brivelor.R.layout.fragment_user_profile;
        }
        break;
      }
      case -2006403486: {
        if(tag.equals("layout/fragment_mark_attendance_0")) {
          return com.brivelor.R.layout.fragment_mark_attendance;
        }
        break;
      }
      case -1993081713: {
        if(tag.equals("layout/fragment_profile_three_0")) {
          return com.brivelor.R.layout.fragment_profile_three;
        }
        break;
      }
      case -1504170719: {
        if(tag.equals("layout/fragment_profile_first_0")) {
          return com.brivelor.R.layout.fragment_profile_first;
        }
        break;
      }
      case -1480407083: {
        if(tag.equals("layout/fragment_cms_pages_0")) {
          return com.brivelor.R.layout.fragment_cms_pages;
        }
        break;
      }
      case -1229502052: {
        if(tag.equals("layout/fragment_tutorials_0")) {
          return com.brivelor.R.layout.fragment_tutorials;
        }
        break;
      }
      case -1054442928: {
        if(tag.equals("layout/dialog_progress_0")) {
          return com.brivelor.R.layout.dialog_progress;
        }
        break;
      }
      case -986431952: {
        if(tag.equals("layout/fragment_login_0")) {
          return com.brivelor.R.layout.fragment_login;
        }
        break;
      }
      case -933337825: {
        if(tag.equals("layout/fragment_user_achievements_0")) {
          return com.brivelor.R.layout.fragment_user_achievements;
        }
        break;
      }
      case -734752774: {
        if(tag.equals("layout/fragment_matches_0")) {
          return com.brivelor.R.layout.fragment_matches;
        }
        break;
      }
      case -726649175: {
        if(tag.equals("layout/fragment_teamsheet_0")) {
          return com.brivelor.R.layout.fragment_teamsheet;
        }
        break;
      }
      case -453902307: {
        if(tag.equals("layout/fragment_faq_0")) {
          return com.brivelor.R.layout.fragment_faq;
        }
        break;
      }
      case -445025550: {
        if(tag.equals("layout/fragment_otp_0")) {
          return com.brivelor.R.layout.fragment_otp;
        }
        break;
      }
      case -213510506: {
        if(tag.equals("layout/fragment_matches_upcomming_0")) {
          return com.brivelor.R.layout.fragment_matches_upcomming;
        }
        break;
      }
      case -196834529: {
        if(tag.equals("layout/fragment_comming_soon_0")) {
          return com.brivelor.R.layout.fragment_comming_soon;
        }
        break;
      }
      case -176428606: {
        if(tag.equals("layout/fragment_splash_0")) {
          return com.brivelor.R.layout.fragment_splash;
        }
        break;
      }
      case -65643604: {
        if(tag.equals("layout/fragment_rate_performance_0")) {
          return com.brivelor.R.layout.fragment_rate_performance;
        }
        break;
      }
      case 135070748: {
        if(tag.equals("layout/activity_launcher_0")) {
          return com.brivelor.R.layout.activity_launcher;
        }
        break;
      }
      case 174604759: {
        if(tag.equals("layout/fragment_setting_0")) {
          return com.brivelor.R.layout.fragment_setting;
        }
        break;
      }
      case 702891672: {
        if(tag.equals("layout/fragment_vote_player_of_day_0")) {
          return com.brivelor.R.layout.fragment_vote_player_of_day;
        }
        break;
      }
      case 718498066: {
        if(tag.equals("layout/fragment_change_mobile_number_0")) {
          return com.brivelor.R.layout.fragment_change_mobile_number;
        }
        break;
      }
      case 749254534: {
        if(tag.equals("layout/fragment_profile_full_view_0")) {
          return com.brivelor.R.layout.fragment_profile_full_view;
        }
        break;
      }
      case 972616009: {
        if(tag.equals("layout/fragment_details_0")) {
          return com.brivelor.R.layout.fragment_details;
        }
        break;
      }
      case 1073652921: {
        if(tag.equals("layout/fragment_players_0")) {
          return com.brivelor.R.layout.fragment_players;
        }
        break;
      }
      case 1093773211: {
        if(tag.equals("layout/fragment_add_players_0")) {
          return com.brivelor.R.layout.fragment_add_players;
        }
        break;
      }
      case 1131256757: {
        if(tag.equals("layout/fragment_user_achievements2_0")) {
          return com.brivelor.R.layout.fragment_user_achievements2;
        }
        break;
      }
      case 1208221688: {
        if(tag.equals("layout/fragment_contact_us_0")) {
          return com.brivelor.R.layout.fragment_contact_us;
        }
        break;
      }
      case 1385732540: {
        if(tag.equals("layout/fragment_create_match_three_0")) {
          return com.brivelor.R.layout.fragment_create_match_three;
        }
        break;
      }
      case 1517498608: {
        if(tag.equals("layout/fragment_other_user_achievements_0")) {
          return com.brivelor.R.layout.fragment_other_user_achievements;
        }
        break;
      }
      case 1655089092: {
        if(tag.equals("layout/fragment_create_match_one_0")) {
          return com.brivelor.R.layout.fragment_create_match_one;
        }
        break;
      }
      case 1659984426: {
        if(tag.equals("layout/fragment_create_match_two_0")) {
          return com.brivelor.R.layout.fragment_create_match_two;
        }
        break;
      }
      case 1780662236: {
        if(tag.equals("layout/fragment_friends_0")) {
          return com.brivelor.R.layout.fragment_friends;
        }
        break;
      }
      case 2004842118: {
        if(tag.equals("layout/fragment_matches_completed_0")) {
          return com.brivelor.R.layout.fragment_matches_completed;
        }
        break;
      }
      case 2108694629: {
        if(tag.equals("layout/fragment_profile_second_0")) {
          return com.brivelor.R.layout.fragment_profile_second;
        }
        break;
      }
    }
    // Reached when no case matches the hash, or when a hash matched but the exact string did not.
    return 0;
  }

  /**
   * Looks up a binding-variable name by its numeric id, using the id directly as an array index.
   */
  String convertBrIdToString(int id) {
    // The table has 37 entries, so valid ids run from 0 to 36. For example, id 0 gives "_all", id
    // 36 gives "tutorialsfrgament", and both 37 and -1 return null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

    /**
     * The nested holder class keeps the name table out of the outer class's fields. Its array is
     * created when the holder class is first initialised, which happens on the first call to
     * convertBrIdToString.
     */
    private static class InnerBrLookup {
    /**
     * An entry's position is its id, so order matters. Entries are sorted by character code, which
     * puts "buttonClickEvent" before "buttonclickevent" as two distinct names. Inserting a name in
     * the middle shifts the id of every later entry.
     */
    static String[] sKeys = new String[]{
      "_all",
      "achievementsfragment",
      "addplayersfragment",
      "buttonClickEvent",
      "buttonclickevent",
      "changenumberfragment",
      "clickEvent",
      "cmsfragment",
      "comingsoonfragment",
      "contactusfragment",
      "creatematchfragmentone",
      "creatematchfragmentthree",
      "creatematchfragmenttwo",
      "detailsfragment",
      "faqfragment",
      "friendsfragment",
      "fullprofilepicfragment",
      "launcheractivity",
      "loginfragment",
      "markattandencefragment",
      "matchescompletedfragment",
      "matchesfragment",
      "matchesupcomingfragment",
      "otheruserachievementsfragment",
      "otpfragment",
      "playersfragment",
      "profilefragment",
      "profilefragmentone",
      "profilefragmentsecond",
      "profilefragmentthree",
      "progressdialog",
      "rateplayersfragment",
      "ratepodfragment",
      "settingfragment",
      "splashfragment",
      "teamsheatfragment",
      "tutorialsfrgament"};
  }
}
