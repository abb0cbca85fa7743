package ru.jalremex.hydrometcenter;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int map_legend_hide = 2130772009;
        public static int map_legend_show = 2130772010;
        public static int map_progressbar_hide = 2130772011;
        public static int map_progressbar_show = 2130772012;
        public static int slide_in_left = 2130772020;
        public static int slide_in_right = 2130772021;
        public static int slide_out_left = 2130772022;
        public static int slide_out_right = 2130772023;

        private anim() {
        }
    }

    public static final class array {
        public static int font_entries = 2130903040;
        public static int font_values = 2130903041;
        public static int theme_entries = 2130903042;
        public static int theme_values = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static int radius = 2130969572;

        private attr() {
        }
    }

    public static final class color {
        public static int background = 2131099677;
        public static int bars_color = 2131099682;
        public static int bars_color2 = 2131099683;
        public static int bars_color_pressed = 2131099684;
        public static int black = 2131099685;
        public static int custom_blue = 2131099709;
        public static int done_color = 2131099752;
        public static int error_color = 2131099753;
        public static int firm = 2131099756;
        public static int firm_red = 2131099757;
        public static int gray = 2131099760;
        public static int ic_launcher_background = 2131099763;
        public static int icon_warnings_color = 2131099764;
        public static int legend_background = 2131099765;
        public static int line = 2131099766;
        public static int progressGradient = 2131100429;
        public static int switch_thumb_selector = 2131100442;
        public static int switch_track_selector = 2131100443;
        public static int textColor0 = 2131100444;
        public static int textColor1 = 2131100445;
        public static int transparent = 2131100448;
        public static int white = 2131100449;
        public static int wi_background = 2131100450;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_icon = 2131230841;
        public static int baseline_done_24 = 2131230844;
        public static int baseline_double_arrow_24 = 2131230845;
        public static int baseline_error_24 = 2131230846;
        public static int btn_back = 2131230847;
        public static int btn_settings = 2131230856;
        public static int gradient_right = 2131230883;
        public static int humidity = 2131230884;
        public static int ic_launcher_background = 2131230890;
        public static int ic_launcher_foreground = 2131230891;
        public static int icon_arrow_back = 2131230900;
        public static int icon_arrow_right = 2131230901;
        public static int icon_arrow_up = 2131230902;
        public static int icon_clear = 2131230903;
        public static int icon_cur_location = 2131230904;
        public static int icon_day = 2131230905;
        public static int icon_edit_location = 2131230906;
        public static int icon_error = 2131230907;
        public static int icon_forecast_graph = 2131230908;
        public static int icon_forecast_map = 2131230909;
        public static int icon_gps = 2131230910;
        public static int icon_home = 2131230911;
        public static int icon_in_work = 2131230912;
        public static int icon_info_legend = 2131230913;
        public static int icon_location2 = 2131230914;
        public static int icon_map_zoom_in = 2131230915;
        public static int icon_map_zoom_out = 2131230916;
        public static int icon_menu = 2131230917;
        public static int icon_meteostation_selected = 2131230918;
        public static int icon_meteostation_unselected = 2131230919;
        public static int icon_night = 2131230920;
        public static int icon_not_network = 2131230921;
        public static int icon_search = 2131230922;
        public static int icon_settings = 2131230923;
        public static int icon_special = 2131230924;
        public static int icon_update = 2131230925;
        public static int icon_update2 = 2131230926;
        public static int icon_update_widget = 2131230927;
        public static int icon_warnings_2 = 2131230928;
        public static int icon_warnings_3 = 2131230929;
        public static int icon_warnings_4 = 2131230930;
        public static int icon_wind_arrow = 2131230931;
        public static int icon_wind_zero = 2131230932;
        public static int image_back_layer = 2131230933;
        public static int legend1 = 2131230934;
        public static int legend2 = 2131230935;
        public static int legend3 = 2131230936;
        public static int legend4 = 2131230937;
        public static int logo = 2131230938;
        public static int logo_back = 2131230939;
        public static int logo_splashscreen = 2131230940;
        public static int precipitation_stroke = 2131231012;
        public static int pressure = 2131231014;
        public static int preview_widget_standard = 2131231015;
        public static int rounded_background_2 = 2131231016;
        public static int rounded_background_3 = 2131231017;
        public static int rounded_background_4 = 2131231018;
        public static int time_stamp_button_disable = 2131231020;
        public static int time_stamp_button_disable_past = 2131231021;
        public static int time_stamp_button_enable = 2131231022;
        public static int time_stamp_button_enable_past = 2131231023;
        public static int warnings_icon_1 = 2131231026;
        public static int warnings_icon_10 = 2131231027;
        public static int warnings_icon_11 = 2131231028;
        public static int warnings_icon_12 = 2131231029;
        public static int warnings_icon_13 = 2131231030;
        public static int warnings_icon_14 = 2131231031;
        public static int warnings_icon_15 = 2131231032;
        public static int warnings_icon_16 = 2131231033;
        public static int warnings_icon_2 = 2131231034;
        public static int warnings_icon_22 = 2131231035;
        public static int warnings_icon_3 = 2131231036;
        public static int warnings_icon_4 = 2131231037;
        public static int warnings_icon_5 = 2131231038;
        public static int warnings_icon_6 = 2131231039;
        public static int warnings_icon_7 = 2131231040;
        public static int warnings_icon_8 = 2131231041;
        public static int warnings_icon_9 = 2131231042;
        public static int wi0d = 2131231043;
        public static int wi0n = 2131231044;
        public static int wi10d = 2131231045;
        public static int wi10n = 2131231046;
        public static int wi11d = 2131231047;
        public static int wi12d = 2131231048;
        public static int wi12n = 2131231049;
        public static int wi13d = 2131231050;
        public static int wi14d = 2131231051;
        public static int wi14n = 2131231052;
        public static int wi17d = 2131231053;
        public static int wi1d = 2131231054;
        public static int wi20d = 2131231055;
        public static int wi21d = 2131231056;
        public static int wi21n = 2131231057;
        public static int wi23d = 2131231058;
        public static int wi25d = 2131231059;
        public static int wi2d = 2131231060;
        public static int wi4d = 2131231061;
        public static int wi50d = 2131231062;
        public static int wi54d = 2131231063;
        public static int wi54n = 2131231064;
        public static int wi55d = 2131231065;
        public static int wi55n = 2131231066;
        public static int wi56d = 2131231067;
        public static int wi56n = 2131231068;
        public static int wi5d = 2131231069;
        public static int wi6d = 2131231070;
        public static int wi6n = 2131231071;
        public static int wi8d = 2131231072;
        public static int wi9d = 2131231073;
        public static int wi9n = 2131231074;
        public static int widget_background = 2131231075;
        public static int wind = 2131231076;
        public static int wind_arrow = 2131231077;
        public static int wind_dir_speed = 2131231078;

        private drawable() {
        }
    }

    public static final class id {
        public static int CurDataContainer = 2131296260;
        public static int asd1 = 2131296343;
        public static int asd2 = 2131296344;
        public static int asd3 = 2131296345;
        public static int asd4 = 2131296346;
        public static int asd5 = 2131296347;
        public static int asd6 = 2131296348;
        public static int asd7 = 2131296349;
        public static int bottomNavigationView = 2131296362;
        public static int bottomNavigationViewContainer = 2131296363;
        public static int buttonAbout = 2131296368;
        public static int buttonAddReg = 2131296369;
        public static int buttonBack = 2131296370;
        public static int buttonChangeLocation = 2131296371;
        public static int buttonClean = 2131296372;
        public static int buttonContact = 2131296373;
        public static int buttonDel = 2131296374;
        public static int buttonDel1 = 2131296375;
        public static int buttonDel2 = 2131296376;
        public static int buttonDel3 = 2131296377;
        public static int buttonFont = 2131296378;
        public static int buttonGPS = 2131296379;
        public static int buttonLegend = 2131296380;
        public static int buttonMap = 2131296381;
        public static int buttonMenu = 2131296382;
        public static int buttonNotificationsForecast = 2131296383;
        public static int buttonNotificationsMeteo = 2131296384;
        public static int buttonNotificationsWarnings = 2131296385;
        public static int buttonSave = 2131296387;
        public static int buttonSearch = 2131296388;
        public static int buttonSettings = 2131296389;
        public static int buttonSettings0 = 2131296390;
        public static int buttonSpecial = 2131296391;
        public static int buttonTerms = 2131296392;
        public static int buttonTheme = 2131296393;
        public static int buttonTimeStamp = 2131296394;
        public static int buttonTimeStampLayout = 2131296395;
        public static int buttonUpdate = 2131296396;
        public static int buttonUpdate0 = 2131296397;
        public static int buttonZoomIn = 2131296398;
        public static int buttonZoomOut = 2131296399;
        public static int cardViewAppBar = 2131296403;
        public static int cardViewBar = 2131296404;
        public static int cardViewButton = 2131296405;
        public static int cardViewCurrentWeather = 2131296406;
        public static int cardViewForecast = 2131296407;
        public static int cardViewForecast0 = 2131296408;
        public static int cardViewForecast00 = 2131296409;
        public static int cardViewForecastDetailed = 2131296410;
        public static int cardViewGPS = 2131296411;
        public static int cardViewLevel0 = 2131296412;
        public static int cardViewLevel00 = 2131296413;
        public static int cardViewLevel1 = 2131296414;
        public static int cardViewLevel2 = 2131296415;
        public static int cardViewLevel3 = 2131296416;
        public static int cardViewLogo = 2131296417;
        public static int cardViewMain = 2131296418;
        public static int cardViewNotif = 2131296419;
        public static int cardViewNotifPlace = 2131296420;
        public static int cardViewNotifications = 2131296421;
        public static int cardViewNowcastData = 2131296422;
        public static int cardViewOther = 2131296423;
        public static int cardViewPlace = 2131296424;
        public static int cardViewPrecipitation = 2131296425;
        public static int cardViewPressure = 2131296426;
        public static int cardViewProgressbar = 2131296427;
        public static int cardViewTemp = 2131296428;
        public static int cardViewTheme = 2131296429;
        public static int cardViewWarningLevel = 2131296430;
        public static int cardViewWeatherWarnings = 2131296431;
        public static int cardViewWind = 2131296432;
        public static int cardViewZoom = 2131296433;
        public static int chart = 2131296443;
        public static int chartNowcastLegend = 2131296444;
        public static int chartNowcastPrecip = 2131296445;
        public static int chartPrecipitation = 2131296446;
        public static int chartPressure = 2131296447;
        public static int chartPressure2 = 2131296448;
        public static int chartTempDay = 2131296449;
        public static int chartTempNight = 2131296450;
        public static int chartWind = 2131296451;
        public static int constraintLayoutCurrentWeather = 2131296465;
        public static int constraintLayoutForecast = 2131296466;
        public static int constraintLayoutForecastDetailed = 2131296467;
        public static int constraintLayoutForecastDetailed0 = 2131296468;
        public static int constraintLayoutLabel = 2131296469;
        public static int constraintLayoutNowcastData = 2131296470;
        public static int constraintLayoutPrecipitation = 2131296471;
        public static int constraintLayoutPressure = 2131296472;
        public static int constraintLayoutTemp = 2131296473;
        public static int constraintLayoutWeatherWarnings = 2131296474;
        public static int constraintLayoutWind = 2131296475;
        public static int constraintlayout = 2131296476;
        public static int curDataContainer = 2131296486;
        public static int curDataHumidityContainer = 2131296487;
        public static int curDataPressureContainer = 2131296488;
        public static int curDataWindContainer = 2131296489;
        public static int curDataWindDirContainer = 2131296490;
        public static int curWeather = 2131296491;
        public static int curWeather0 = 2131296492;
        public static int curWeatherData = 2131296493;
        public static int curWeatherDescription = 2131296494;
        public static int curWeatherIcon = 2131296495;
        public static int curWeatherIcon0 = 2131296496;
        public static int curWeatherTemp = 2131296497;
        public static int curWeatherTemp0 = 2131296498;
        public static int curWeatherTime = 2131296499;
        public static int curWeatherUpdate = 2131296500;
        public static int currentDescription = 2131296501;
        public static int currentHumidity = 2131296502;
        public static int currentHumidityImg = 2131296503;
        public static int currentPressure = 2131296504;
        public static int currentPressureImg = 2131296505;
        public static int currentTemp = 2131296507;
        public static int currentWind = 2131296508;
        public static int currentWindDir = 2131296509;
        public static int currentWindDirImg = 2131296510;
        public static int currentWindImg = 2131296511;
        public static int dateForecast = 2131296517;
        public static int editTextSearch = 2131296552;
        public static int forecast = 2131296576;
        public static int forecast0 = 2131296577;
        public static int forecastDate = 2131296578;
        public static int forecastDate1 = 2131296579;
        public static int forecastDate2 = 2131296580;
        public static int forecastDate3 = 2131296581;
        public static int forecastDate4 = 2131296582;
        public static int forecastDate5 = 2131296583;
        public static int forecastDate6 = 2131296584;
        public static int forecastDate7 = 2131296585;
        public static int forecastDay = 2131296586;
        public static int forecastElemD1 = 2131296587;
        public static int forecastElemD2 = 2131296588;
        public static int forecastElemD3 = 2131296589;
        public static int forecastElemD4 = 2131296590;
        public static int forecastElemD5 = 2131296591;
        public static int forecastElemD6 = 2131296592;
        public static int forecastElemD7 = 2131296593;
        public static int forecastElemN1 = 2131296594;
        public static int forecastElemN2 = 2131296595;
        public static int forecastElemN3 = 2131296596;
        public static int forecastElemN4 = 2131296597;
        public static int forecastElemN5 = 2131296598;
        public static int forecastElemN6 = 2131296599;
        public static int forecastImgD1 = 2131296600;
        public static int forecastImgD2 = 2131296601;
        public static int forecastImgD3 = 2131296602;
        public static int forecastImgD4 = 2131296603;
        public static int forecastImgD5 = 2131296604;
        public static int forecastImgD6 = 2131296605;
        public static int forecastImgD7 = 2131296606;
        public static int forecastImgN1 = 2131296607;
        public static int forecastImgN2 = 2131296608;
        public static int forecastImgN3 = 2131296609;
        public static int forecastImgN4 = 2131296610;
        public static int forecastImgN5 = 2131296611;
        public static int forecastImgN6 = 2131296612;
        public static int forecastNight = 2131296613;
        public static int forecastTempD1 = 2131296614;
        public static int forecastTempD2 = 2131296615;
        public static int forecastTempD3 = 2131296616;
        public static int forecastTempD4 = 2131296617;
        public static int forecastTempD5 = 2131296618;
        public static int forecastTempD6 = 2131296619;
        public static int forecastTempD7 = 2131296620;
        public static int forecastTempN1 = 2131296621;
        public static int forecastTempN2 = 2131296622;
        public static int forecastTempN3 = 2131296623;
        public static int forecastTempN4 = 2131296624;
        public static int forecastTempN5 = 2131296625;
        public static int forecastTempN6 = 2131296626;
        public static int fragment_container = 2131296628;
        public static int fragment_container_view = 2131296629;
        public static int graph = 2131296636;
        public static int iconWindDir = 2131296649;
        public static int imageViewLogo = 2131296657;
        public static int imageViewLogoVersion = 2131296658;
        public static int label = 2131296670;
        public static int labelPrecipitation = 2131296671;
        public static int labelPressure = 2131296672;
        public static int labelTemp = 2131296673;
        public static int labelWind = 2131296674;
        public static int labelsDatePrecipitation = 2131296676;
        public static int labelsDatePressure = 2131296677;
        public static int labelsDateTemp = 2131296678;
        public static int labelsDateWind = 2131296679;
        public static int labelsMonthDay = 2131296680;
        public static int labelsMonthDayDate1 = 2131296681;
        public static int labelsMonthDayDate2 = 2131296682;
        public static int labelsMonthDayDate3 = 2131296683;
        public static int labelsMonthDayDate4 = 2131296684;
        public static int labelsMonthDayDate5 = 2131296685;
        public static int labelsMonthDayDate6 = 2131296686;
        public static int labelsMonthDayDate7 = 2131296687;
        public static int labelsWeekDay = 2131296688;
        public static int labelsWeekDay1 = 2131296689;
        public static int labelsWeekDay10 = 2131296690;
        public static int labelsWeekDay11 = 2131296691;
        public static int labelsWeekDay12 = 2131296692;
        public static int labelsWeekDay13 = 2131296693;
        public static int labelsWeekDay2 = 2131296694;
        public static int labelsWeekDay3 = 2131296695;
        public static int labelsWeekDay4 = 2131296696;
        public static int labelsWeekDay5 = 2131296697;
        public static int labelsWeekDay6 = 2131296698;
        public static int labelsWeekDay7 = 2131296699;
        public static int labelsWeekDay8 = 2131296700;
        public static int labelsWeekDay9 = 2131296701;
        public static int linearLayout = 2131296710;
        public static int linearLayoutBar = 2131296711;
        public static int linearLayoutCreateDate = 2131296712;
        public static int linearLayoutError = 2131296713;
        public static int linearLayoutLegend = 2131296714;
        public static int linearLayoutProgressBar = 2131296715;
        public static int mainLayout0 = 2131296721;
        public static int mapView = 2131296722;
        public static int notificationTitle = 2131296799;
        public static int notifications = 2131296803;
        public static int notificationsLevel2 = 2131296804;
        public static int notificationsLevel3 = 2131296805;
        public static int notificationsRegion = 2131296806;
        public static int notificationsRegions = 2131296807;
        public static int notificationsSwitch = 2131296808;
        public static int notificationslevels = 2131296809;
        public static int notificationslevels0 = 2131296810;
        public static int nowcastDataMore = 2131296811;
        public static int nowcastDataText = 2131296812;
        public static int page_forecast_graph = 2131296836;
        public static int page_forecast_map = 2131296837;
        public static int page_forecast_weekly = 2131296838;
        public static int placeName = 2131296850;
        public static int pressureTextView = 2131296858;
        public static int progressBar = 2131296859;
        public static int progressBarError = 2131296860;
        public static int progressBarGPS = 2131296861;
        public static int progressBarLabel = 2131296862;
        public static int progressBarLoad = 2131296863;
        public static int progressBarRetry = 2131296864;
        public static int progressBarSearch = 2131296865;
        public static int progressBarUpdate = 2131296866;
        public static int qwe = 2131296869;
        public static int qwe2 = 2131296870;
        public static int recyclerView = 2131296874;
        public static int recyclerViewForecastDetailed = 2131296875;
        public static int reg1 = 2131296877;
        public static int reg2 = 2131296878;
        public static int reg3 = 2131296879;
        public static int regions = 2131296880;
        public static int scrollView = 2131296899;
        public static int splitLine1 = 2131296937;
        public static int splitLine1123123 = 2131296938;
        public static int splitLine2 = 2131296939;
        public static int splitLine3 = 2131296940;
        public static int splitLine4 = 2131296941;
        public static int splitLine5 = 2131296942;
        public static int splitLine6 = 2131296943;
        public static int swipeContainer = 2131296964;
        public static int swipeRefreshLayoutStatusDone = 2131296965;
        public static int swipeRefreshLayoutStatusError = 2131296966;
        public static int switch1 = 2131296967;
        public static int tempContainer = 2131296983;
        public static int tempLabel = 2131296984;
        public static int tempTextView = 2131296985;
        public static int textViewCity = 2131296994;
        public static int textViewCounty = 2131296995;
        public static int textViewCountyArea = 2131296996;
        public static int textViewDate = 2131296997;
        public static int textViewNotif = 2131296998;
        public static int textViewNotifications = 2131296999;
        public static int textViewNotifications2 = 2131297000;
        public static int textViewNotifications232 = 2131297001;
        public static int textViewNotifications3 = 2131297002;
        public static int textViewNotificationsRegion = 2131297003;
        public static int textViewOther = 2131297004;
        public static int textViewReg1 = 2131297005;
        public static int textViewReg2 = 2131297006;
        public static int textViewReg3 = 2131297007;
        public static int textViewRegion = 2131297008;
        public static int textViewTheme = 2131297009;
        public static int textViewTitle = 2131297010;
        public static int timeLabel = 2131297022;
        public static int view1 = 2131297044;
        public static int view12 = 2131297045;
        public static int view2 = 2131297046;
        public static int view22 = 2131297047;
        public static int view222 = 2131297048;
        public static int view3 = 2131297049;
        public static int viewReg1 = 2131297050;
        public static int viewReg2 = 2131297051;
        public static int warning3 = 2131297060;
        public static int warning4 = 2131297061;
        public static int warning5 = 2131297062;
        public static int warning6 = 2131297063;
        public static int warningDate = 2131297064;
        public static int warningDescription = 2131297065;
        public static int warningHYM = 2131297066;
        public static int warningIcon = 2131297067;
        public static int warningIcon0 = 2131297068;
        public static int warningKMY = 2131297069;
        public static int warningLabel = 2131297070;
        public static int warningNGYA = 2131297071;
        public static int warningNYA = 2131297072;
        public static int warningOY = 2131297073;
        public static int warningText = 2131297074;
        public static int warningVPO = 2131297075;
        public static int warningsIcon = 2131297076;
        public static int warningsOther = 2131297077;
        public static int weatherIcon = 2131297078;
        public static int webView = 2131297079;
        public static int widgNormal = 2131297083;
        public static int widgSmall = 2131297084;
        public static int widgTime = 2131297085;
        public static int widgetUpdateTime = 2131297086;
        public static int windDirs = 2131297087;
        public static int windTextView = 2131297088;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_widget_settings = 2131492893;
        public static int fragment_change_location_on_map = 2131492914;
        public static int fragment_change_location_search = 2131492915;
        public static int fragment_change_locations = 2131492916;
        public static int fragment_first_start = 2131492917;
        public static int fragment_main = 2131492918;
        public static int fragment_main_graph = 2131492919;
        public static int fragment_main_home = 2131492920;
        public static int fragment_main_map = 2131492921;
        public static int fragment_settings = 2131492922;
        public static int fragment_settings_notifications_forecast = 2131492923;
        public static int fragment_settings_notifications_warning = 2131492924;
        public static int fragment_terms = 2131492925;
        public static int fragment_warnings = 2131492926;
        public static int item_forecast_detailed = 2131492928;
        public static int item_forecast_detailed_gradient = 2131492929;
        public static int item_forecast_detailed_header = 2131492930;
        public static int item_forecast_weakly = 2131492931;
        public static int item_forecast_weekly_block = 2131492932;
        public static int item_graph_dates_line = 2131492933;
        public static int item_graph_wind_dirs = 2131492934;
        public static int item_place = 2131492935;
        public static int item_warning = 2131492936;
        public static int item_warning_hints = 2131492937;
        public static int list_item_time_stamp_button = 2131492938;
        public static int list_item_time_stamp_empty = 2131492939;
        public static int notification_warning_large = 2131492997;
        public static int notification_warning_small = 2131492998;
        public static int widget_graph = 2131493019;
        public static int widget_standard = 2131493020;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_navigation_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int map_style_json = 2131820544;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131886108;
        public static int attachment_summary_off = 2131886110;
        public static int attachment_summary_on = 2131886111;
        public static int attachment_title = 2131886112;
        public static int google_maps_key = 2131886149;
        public static int hello_blank_fragment = 2131886150;
        public static int messages_header = 2131886192;
        public static int page_edit_location_label = 2131886258;
        public static int page_forecast_detailed_label = 2131886259;
        public static int page_forecast_map_label = 2131886260;
        public static int page_forecast_weekly_label = 2131886261;
        public static int page_other_label = 2131886262;
        public static int page_settings_label = 2131886263;
        public static int reply_title = 2131886270;
        public static int signature_title = 2131886277;
        public static int sync_header = 2131886280;
        public static int sync_title = 2131886281;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Hydrometcenter = 2131951705;
        public static int BodyTextAppearance_MaterialComponents_Body_Text2 = 2131951905;
        public static int ImageViewStyleLegend1 = 2131951909;
        public static int MyTitle_MaterialAlertDialog_MaterialComponents_Title_Text2 = 2131951930;
        public static int ShapeAppearanceOverlay_MyApp_Dialog_Rounded = 2131952055;
        public static int TextViewStyleLegend1 = 2131952176;
        public static int TextViewStyleLegend2 = 2131952177;
        public static int TextViewStyleLegend3 = 2131952178;
        public static int TextViewStyleLegend4 = 2131952179;
        public static int Theme_Hydrometcenter = 2131952208;
        public static int Theme_MyApp_Dialog_Alert = 2131952283;
        public static int Theme_SplashScreenTheme = 2131952284;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] RoundedBarChart = {2130969572};
        public static int RoundedBarChart_radius;

        private styleable() {
        }
    }

    public static final class xml {
        public static int root_preferences = 2132082688;
        public static int widget_metadata_standard = 2132082689;

        private xml() {
        }
    }
}
