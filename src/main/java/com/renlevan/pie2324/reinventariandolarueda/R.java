package com.renlevan.pie2324.reinventariandolarueda;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int app_background = 2131034141;
    public static int black = 2131034146;
    public static int ic_app_launcher_background = 2131034222;
    public static int white = 2131034871;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 2131099729;
    public static int activity_vertical_margin = 2131099730;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_dashboard_black_24dp = 2131165343;
    public static int ic_home_black_24dp = 2131165344;
    public static int ic_launcher_background = 2131165346;
    public static int ic_launcher_foreground = 2131165347;
    public static int ic_notifications_black_24dp = 2131165355;
    public static int icon_accept_48 = 2131165357;
    public static int icon_back_arrow_48 = 2131165358;
    public static int icon_cancel_48 = 2131165359;
    public static int icon_fab_plus_24 = 2131165360;
    public static int icon_join_team_64 = 2131165361;
    public static int icon_logout_64 = 2131165362;
    public static int icon_members_64 = 2131165363;
    public static int icon_remove_64 = 2131165364;
    public static int icon_rooms_64 = 2131165365;
    public static int icon_settings_48 = 2131165366;
    public static int icon_settings_64 = 2131165367;
    public static int icon_types_64 = 2131165368;
    public static int icon_user_account_48 = 2131165369;
    public static int img_logo_full_1024 = 2131165370;
    public static int microsoft_signin_dark = 2131165393;
  }

  public static final class id {
    private id() {}

    public static int RoomsList = 2131230727;
    public static int addItemAcceptButton = 2131230792;
    public static int addItemCancelButton = 2131230793;
    public static int addItemFAB = 2131230794;
    public static int addMemberImg = 2131230795;
    public static int addNewItemTypeButton = 2131230796;
    public static int addNewRoomButton = 2131230797;
    public static int addTeamFAB = 2131230798;
    public static int backArrow = 2131230818;
    public static int buscar_btn = 2131230835;
    public static int codeDescription = 2131230858;
    public static int deleteItemTypeButton = 2131230882;
    public static int deleteRoomButton = 2131230883;
    public static int deleteTeamLayout = 2131230884;
    public static int descriptionAddItemEditText = 2131230887;
    public static int descriptionInventoryView = 2131230888;
    public static int editCategoriesBtn = 2131230916;
    public static int editItemAcceptButton = 2131230917;
    public static int editItemCancelButton = 2131230918;
    public static int editMembersLayout = 2131230919;
    public static int editRoomsBtn = 2131230920;
    public static int editRoomsLayout = 2131230921;
    public static int editTextDialogUserInput = 2131230922;
    public static int editTypesLayout = 2131230923;
    public static int emailField = 2131230926;
    public static int emailLabel = 2131230927;
    public static int imageView = 2131230974;
    public static int imageView2 = 2131230975;
    public static int imageView5 = 2131230976;
    public static int imageView8 = 2131230977;
    public static int inventoryRecyclerView = 2131230982;
    public static int itemTypeName = 2131230986;
    public static int itemTypesLinearLayout = 2131230987;
    public static int itemTypesList = 2131230988;
    public static int joinCodeLayout = 2131230990;
    public static int joinTeam = 2131230991;
    public static int linearLayout = 2131231003;
    public static int linearLayout2 = 2131231004;
    public static int linearLayout3 = 2131231005;
    public static int loginButton = 2131231009;
    public static int loginLink = 2131231010;
    public static int loginText = 2131231011;
    public static int loginTitle = 2131231012;
    public static int logout = 2131231013;
    public static int main = 2131231016;
    public static int mainTitle = 2131231017;
    public static int memberLinearLay = 2131231043;
    public static int membersList = 2131231044;
    public static int microsoftSignin = 2131231046;
    public static int ownerInventoryView = 2131231120;
    public static int ownerTeamView = 2131231121;
    public static int ownersLinearLay = 2131231122;
    public static int ownersList = 2131231123;
    public static int passwordField = 2131231130;
    public static int passwordLabel = 2131231131;
    public static int passwordVerificationField = 2131231132;
    public static int passwordVerificationLabel = 2131231133;
    public static int referenceInventoryView = 2131231148;
    public static int removeItemFAB = 2131231149;
    public static int renameTeamLayout = 2131231150;
    public static int roomAddItemSpinner = 2131231157;
    public static int roomInventoryView = 2131231158;
    public static int roomName = 2131231159;
    public static int roomSpiner = 2131231160;
    public static int roomsLinearLayout = 2131231161;
    public static int searchItemFAB = 2131231175;
    public static int searchResultRecyclerView = 2131231176;
    public static int signupButton = 2131231196;
    public static int signupText = 2131231197;
    public static int signupTitle = 2131231198;
    public static int spin_tipo = 2131231212;
    public static int teamCodeTextView = 2131231248;
    public static int teamIDTeamView = 2131231249;
    public static int teamList = 2131231250;
    public static int teamNameView = 2131231251;
    public static int teamScrollView = 2131231252;
    public static int teamSettings = 2131231253;
    public static int textView = 2131231261;
    public static int textView3 = 2131231262;
    public static int textView4 = 2131231263;
    public static int textView5 = 2131231264;
    public static int textView6 = 2131231265;
    public static int textView7 = 2131231266;
    public static int textView8 = 2131231267;
    public static int titleBar = 2131231279;
    public static int titleText = 2131231281;
    public static int typeAddItemSpinner = 2131231295;
    public static int typeInventoryView = 2131231296;
    public static int userAccountText = 2131231302;
    public static int userProfile = 2131231303;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_item = 2131427356;
    public static int activity_edit_item = 2131427357;
    public static int activity_edit_room = 2131427358;
    public static int activity_initial = 2131427359;
    public static int activity_item_types_edit = 2131427360;
    public static int activity_login = 2131427361;
    public static int activity_main = 2131427362;
    public static int activity_search = 2131427363;
    public static int activity_signup = 2131427364;
    public static int activity_team = 2131427365;
    public static int activity_team_members = 2131427366;
    public static int activity_team_settings = 2131427367;
    public static int activity_user_profile = 2131427368;
    public static int dialog_input_join_team = 2131427387;
    public static int dialog_input_new_item_type = 2131427388;
    public static int dialog_input_new_team = 2131427389;
    public static int inventory_item_view = 2131427390;
    public static int item_type_list_view = 2131427391;
    public static int room_list_view = 2131427449;
    public static int team_item_view = 2131427454;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_app_launcher = 2131558400;
    public static int ic_app_launcher_foreground = 2131558401;
    public static int ic_app_launcher_round = 2131558402;
    public static int ic_launcher = 2131558403;
    public static int ic_launcher_round = 2131558404;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131755036;
    public static int gcm_defaultSenderId = 2131755076;
    public static int google_api_key = 2131755077;
    public static int google_app_id = 2131755078;
    public static int google_crash_reporting_api_key = 2131755079;
    public static int google_storage_bucket = 2131755080;
    public static int project_id = 2131755191;
    public static int title_activity_main = 2131755199;
    public static int title_dashboard = 2131755200;
    public static int title_home = 2131755201;
    public static int title_notifications = 2131755202;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_ReinventariandoLaRueda = 2131820664;
    public static int SplashScreenTheme = 2131820948;
    public static int Theme_ReinventariandoLaRueda = 2131821171;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131951616;
    public static int data_extraction_rules = 2131951617;
  }
}
