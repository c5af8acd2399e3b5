/*
 * Gives each data-binding variable name a fixed int ID. Binding classes switch on these IDs in
 * setVariable to pick a setter and return false for any ID they don't handle. Named IDs run from 1
 * in ASCII order of the names.
 */
package com.brivelor;

/**
 * The fields must be compile-time constants because they serve as switch case labels.
 */
public class BR {
  /**
   * Zero is kept apart from every named variable.
   */
  public static final int _all = 0;
  public static final int achievementsfragment = 1;
  public static final int addplayersfragment = 2;
  /**
   * Differs from buttonclickevent only by case yet has its own ID. FragmentAddPlayersBinding
   * accepts 3, so passing it 4 returns false.
   */
  public static final int buttonClickEvent = 3;
  public static final int buttonclickevent = 4;
  public static final int changenumberfragment = 5;
  public static final int clickEvent = 6;
  public static final int cmsfragment = 7;
  public static final int comingsoonfragment = 8;
  public static final int contactusfragment = 9;
  public static final int creatematchfragmentone = 10;
  public static final int creatematchfragmentthree = 11;
  public static final int creatematchfragmenttwo = 12;
  public static final int detailsfragment = 13;
  public static final int faqfragment = 14;
  public static final int friendsfragment = 15;
  public static final int fullprofilepicfragment = 16;
  public static final int launcheractivity = 17;
  public static final int loginfragment = 18;
  public static final int markattandencefragment = 19;
  public static final int matchescompletedfragment = 20;
  public static final int matchesfragment = 21;
  public static final int matchesupcomingfragment = 22;
  public static final int otheruserachievementsfragment = 23;
  public static final int otpfragment = 24;
  public static final int playersfragment = 25;
  public static final int profilefragment = 26;
  public static final int profilefragmentone = 27;
  public static final int profilefragmentsecond = 28;
  public static final int profilefragmentthree = 29;
  public static final int progressdialog = 30;
  public static final int rateplayersfragment = 31;
  public static final int ratepodfragment = 32;
  public static final int settingfragment = 33;
  public static final int splashfragment = 34;
  public static final int teamsheatfragment = 35;
  public static final int tutorialsfrgament = 36;
}
