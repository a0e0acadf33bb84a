/*
 * Holds the server endpoint strings as public constants. Most are BASE_URL followed by a fixed
 * path segment, so changing BASE_URL moves them all together. Because each is a compile-time
 * constant, the value is copied into the classes that use it, and those classes must be recompiled
 * after a change here.
 */
package com.xn.zhi.education.http;

public class HttpUrl {
    /**
     * Ends in a slash because each path segment is appended directly with no separator. The login
     * and ShareUrl values are written out in full and do not follow this base.
     */
    public static final String BASE_URL = "http://203.0.113.10/education/api/";

    //登录
    public static final String login = "http://203.0.113.10/education/api/5be16b4685a0e";

    //    首页
    //视频列表
    public static final String videoList = BASE_URL + "5be159eeb1196";

    //知识课程列表
    public static final String knowledgeList = BASE_URL + "5be15c48ead34";

    //课本列表
    public static final String textbookList = BASE_URL + "5be15803b4023";

    //课程分类
    public static final String classes = BASE_URL + "5be15de008167";

    //版本分类
    public static final String banbenlist = BASE_URL + "5be15df89d5b7";

    //科目分类
    public static final String kemulist = BASE_URL + "5be15dc437cb9";

    //机构热门评论
    public static final String jigouhotpinglun = BASE_URL + "5be4fd51f2bac";

    //分类列表
    public static final String fenleilist = BASE_URL + "5be4fe56f2f4c";

    //系列视频章节详细信息
    public static final String xilievideozhangjie = BASE_URL + "5be4fc2cea7cb";

    //知识视频详细信息
    public static final String zhishivideo = BASE_URL + "5be15a645cce0";

    //课程视频详细信息
    public static final String kechengxiangqing = BASE_URL + "5bf8f982e4cbc";

    //发布文章/视频
    public static final String sendwenzhang = BASE_URL + "5be4fe8c11228";
    /**
     * Uses the same segment as sendwenzhang and publishInfo, so all three names reach one
     * endpoint.
     */
    public static final String sendpic = BASE_URL + "5be4fe8c11228";
    public static final String sendxilievideo = BASE_URL + "5be4ff8dcc928";
    public static final String sendkecheng = BASE_URL + "5beb839a5765b";
    public static final String sendcode = BASE_URL + "5be4f958c5468";

    public static final String kechenglist = BASE_URL + "5beb841aa84a7";

    public static final String msglist = BASE_URL + "5be165dc40f43";

    public static final String mymoney = BASE_URL + "5be5019f62711";

    public static final String iomoneyList = BASE_URL + "5be1674256114";

    public static final String wangji = BASE_URL + "5be16c241f40f";

    public static final String yaoqingfriend = BASE_URL + "5c370148da3ca";
    public static final String userInfoDetail = BASE_URL + "5be166dca8a1d";
    public static final String addNewWords = BASE_URL + "5be160ae392de";
    public static final String deleteNewWords = BASE_URL + "5be161c8400c1";
    public static final String newWordsList = BASE_URL + "5be1620ad5e73";
    public static final String addCollect = BASE_URL + "5be15e0d13758";
    public static final String collectList = BASE_URL + "5be169414834d";
    public static final String deleteCollect = BASE_URL + "5be169067ae62";
    public static final String isCollect = BASE_URL + "5c1cabca23cbd";
    public static final String updateMyInfo = BASE_URL + "5be5057640cd9";
    public static final String bankCardList = BASE_URL + "5be50385afca1";
    public static final String getUserInfo = BASE_URL + "5c21a4245092c";
    public static final String setIcon = BASE_URL + "5be5046ac21ff";
    public static final String vidoxiangqing = BASE_URL + "5be4fcf912196";
    public static final String addComment = BASE_URL + "5be15ea3dd073";
    public static final String commentList = BASE_URL + "5be167bb6b0ba";
    /**
     * Uses the same segment as jigouhotpinglun; both names reach one endpoint.
     */
    public static final String hotComment = BASE_URL + "5be4fd51f2bac";

    public static final String zhuce = BASE_URL + "5be4f5da5e35a";

    public static final String zhifubaopay = BASE_URL + "5be4f79a2e437";


    public static final String jigoufabulist = BASE_URL + "5c22005883ac9";
    /**
     * Same endpoint as sendwenzhang and sendpic; changing one path means checking the others.
     */
    public static final String publishInfo = BASE_URL + "5be4fe8c11228";
    public static final String publishDetail = BASE_URL + "5be4fb8170f3a";
    // 背景音乐
    public static final String backgroundMusic = BASE_URL + "5bf28943037e5";
    // 百度翻译
    public static final String baidufanyi = BASE_URL + "5c33fdf161fb0";
    // 轮播图
    public static final String lunbo = BASE_URL + "5c0b3b8bbf9b2";
    // 小程序分享路径
    public static final String ShareUrl = "http://share.example/education/Index/jsupapp.html";
    // 广告图片
    public static final String guanggaopic = BASE_URL + "5c4e79c98f464";
    /**
     * Uses its own segment, separate from both baidufanyi and translate.
     */
    public static final String commonTranslate = BASE_URL + "5bf8c07fe9f1b";
    // 翻译接口
    public static final String translate = BASE_URL + "5c34114d6f476";


}
