/*
 * Page route strings grouped into nested holder classes by app area: user, home and common. Each
 * value is a slash-separated path whose first segment matches its group, and several home routes
 * add a second mine segment. The outer class and each nested class have a private constructor and
 * one INSTANCE, so none of them holds any state beyond its constants.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

public final class RoutePaths {

    @NotNull
    public static final RoutePaths INSTANCE = new RoutePaths();

    private RoutePaths() {
    }

    /**
     * Every value here starts with /user/; keep that prefix when adding a route so it stays in
     * this group.
     */
    public static final class UserRoutes {
        // 用户模块 User
        @NotNull
        public static final String guidePage = "/user/guidepage";

        //登录
        @NotNull
        public static final String loginPage = "/user/login";
        //忘记密码
        @NotNull
        public static final String forgetPasswordPage = "/user/forGetPwd";
        //注册用户
        @NotNull
        public static final String registerPage = "/user/register";

        @NotNull
        public static final String bindPhonePage = "/user/bindPhone";

        /**
         * This nested INSTANCE is separate from RoutePaths.INSTANCE; reaching UserRoutes does not
         * require the outer instance.
         */
        @NotNull
        public static final UserRoutes INSTANCE = new UserRoutes();

        private UserRoutes() {}
    }

    /**
     * The largest group. Every value starts with /home/, and mine-page routes add a /mine/
     * segment. Activity pages, Fragment entries and lowercase page names all share this prefix.
     */
    public static final class HomeRoutes {
        // 首页 Home
        @NotNull
        public static final String logoutActivity = "/home/LogoutActivity";
        @NotNull
        public static final String logoutVerifyActivity = "/home/LogoutVerifyActivity";
        @NotNull
        public static final String logoutResultActivity = "/home/LogoutResultActivity";


        /**
         * This route lives under /home/mine/ although it is declared among the top-level home
         * routes; lostFoundHomeActivity below is a different path in the same subtree.
         */
        @NotNull
        public static final String lostFoundMineActivity = "/home/mine/LostFoundActivity";
        //    公告
        @NotNull
        public static final String bulletinActivity = "/home/BuiletinActivity";
        @NotNull
        public static final String browserActivity = "/home/BrowserActivity";
        @NotNull
        public static final String h5WebActivity = "/home/H5WebActivity";
        @NotNull
        public static final String noticeActivity = "/home/NoticeActivity";
        @NotNull
        public static final String noticeDetailActivity = "/home/NoticeDetailActivity";
        /**
         * realTimeBusPage keeps a lowercase first letter after /home/, unlike the Activity routes
         * around it.
         */
        @NotNull
        public static final String realTimeBusPage = "/home/realTimeBusPage";

        @NotNull
        public static final String mapChoosingActivity = "/home/MapChoosingActivity"; //地图选点
        @NotNull
        public static final String locationActivity = "/home/LocationActivity";
        //        失物招领
        @NotNull
        public static final String lostFoundListActivity = "/home/LostFoundListActivity";
        //        新闻
        @NotNull
        public static final String newsActivity = "/home/NewsActivity";
        //失物招领详情
        @NotNull
        public static final String lostFoundDetailActivity = "/home/LostFoundDetailActivity";
        //地图选站
        @NotNull
        public static final String mapChoosingSiteActivity = "/home/MapChoosingSiteActivity";
        @NotNull
        public static final String startupPager = "/home/startuppager";//启动页
        @NotNull
        public static final String homeActivity = "/home/HomeActivity";//首页
        /**
         * Fragment routes share the /home/ prefix with Activity routes, so the path alone does not
         * say whether a page or a fragment is reached.
         */
        @NotNull
        public static final String homeFragment = "/home/HomeFragment"; // 模块入口 Fragment
        //        云巴首页
        @NotNull
        public static final String homeYunBaFragment = "/home/HomeYunBaFragment"; // 模块入口 Fragment
        //        公交路线
        @NotNull
        public static final String busRouteFragment = "/home/BusRouteFragment"; // 模块入口 Fragment
        // 个人中心
        @NotNull
        public static final String mineFragment = "/home/MineFragment"; // 个人中心 Fragment

        //操作引导
        @NotNull
        public static final String operationalHelp = "/home/mine/operationalHelp";
        //我的失物招领
        @NotNull
        public static final String lostFoundHomeActivity = "/home/mine/LostFoundHomeActivity";
        /**
         * These are Fragment routes in the mine subtree, next to the lost-and-found activities
         * that share the same prefix.
         */
        @NotNull
        public static final String lostSignFragment = "/home/mine/LostSignFragment";
        @NotNull
        public static final String lostFoundFragment = "/home/mine/LostFoundFragment";
        @NotNull
        public static final String lostFoundRecordActivity = "/home/mine/LostFoundRecordActivity";
        @NotNull
        public static final String lostFoundSearchActivity = "/home/mine/LostFoundSearchActivity";

        //操作指南详情
        @NotNull
        public static final String operationalHelpDetail = "/home/mine/operationalHelpDetail";

        //意见反馈
        @NotNull
        public static final String userInfoIdea = "/home/mine/userInfoIdea";
        //关于界面
        @NotNull
        public static final String aboutPage = "/home/mine/about";
        //反馈历史
        @NotNull
        public static final String feedBack = "/home/mine/feedBack";
        @NotNull
        public static final String settingPage = "/home/mine/setting";
        @NotNull
        public static final String editName = "/home/mine/editName";

        /**
         * Lowercase paths like this sit beside CamelCase ones. Java strings are case-sensitive, so
         * reference the constant rather than retyping the text.
         */
        @NotNull
        public static final String searchPage = "/home/search";
        @NotNull
        public static final String searchCity = "/home/searchCity";

        @NotNull
        public static final String lineSearchActivity = "/home/LineSearchActivity";//线路查询

        @NotNull
        public static final String nearSite = "/home/nearsite";//附近站点

        @NotNull
        public static final String walkRoute = "/home/walkroute";//步行

        @NotNull
        public static final String simulationMap = "/home/simulationmap";//模型地图
        @NotNull
        public static final String digitalMap = "/home/digitalmap"; // 简易数字地图


        /**
         * The singleton for this group, created when HomeRoutes is first initialized.
         */
        @NotNull
        public static final HomeRoutes INSTANCE = new HomeRoutes();

        private HomeRoutes() {}
    }

    /**
     * Pages shared by all areas; every value starts with /common/.
     */
    public static final class CommonRoutes {
        // 全局公共页面 Common
        @NotNull
        public static final String webPage = "/common/web";
        @NotNull
        public static final String permissionActivity = "/common/PermissionActivity";

        @NotNull
        public static final CommonRoutes INSTANCE = new CommonRoutes();

        /**
         * Private so that CommonRoutes.INSTANCE stays the only instance.
         */
        private CommonRoutes() {}
    }
}
