/*
 * Shows a full-screen page of rules text. It reads a boolean extra from the launching intent to
 * pick the toolbar title, either privacy policy or user agreement, and fills a text view with a
 * fixed policy text. Tapping the toolbar's navigation icon closes the page. All work happens once
 * in onCreate, and no state is kept beyond the two fields.
 */
package com.lantatec.yzune.wakeupschedule;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hlfta.yykcb.R;

/**
 * Screen that shows policy text under a toolbar with a back arrow; callers choose the title
 * through the "privateRule" boolean extra on the intent.
 */
public class RuleActivity extends AppCompatActivity {

    /**
     * Toolbar from the layout, holding the title and the navigation icon that finishes this
     * activity.
     */
    private Toolbar toolbar;
    /**
     * True selects the privacy-policy title, false the user-agreement title; set only from the
     * intent in onCreate.
     */
    private boolean isPrivateRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they would not find
        // the toolbar and text view.
        setContentView(R.layout.activity_rule);
        // A missing extra defaults to true, so an intent without "privateRule" shows the
        // privacy-policy title.
        isPrivateRule = getIntent().getBooleanExtra("privateRule", true);
        toolbar = findViewById(R.id.toolBar);
        TextView tv_yszc=findViewById(R.id.tv_yszc);
        // For example, putExtra("privateRule", false) gives the title 用户协议, while true or no extra
        // gives 隐私政策.
        toolbar.setTitle(isPrivateRule ? "隐私政策" : "用户协议");
        toolbar.setNavigationIcon(R.mipmap.ic_left_back);
        // The body text is hard-coded and does not depend on isPrivateRule, so only the title
        // differs between the two modes; blank lines between sections come from the embedded
        // newline pairs.
        tv_yszc.setText("易用课程表尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，易用课程表会按照本隐私权政策的规定使用和披露您的个人信息。但易用课程表将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，易用课程表不会将这些信息对外披露或向第三方提供。易用课程表会不时更新本隐私权政策。 " +
                "您在同意易用课程表服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于易用课程表服务使用协议不可分割的一部分。\n" +
                "\n" +
                "1．适用范围\n" +
                "\n" +
                "a．在您注册易用课程表帐号时，您根据易用课程表要求提供的个人注册信息；\n" +
                "\n" +
                "b．在您使用易用课程表网络服务，或访问易用课程表平台网页时，易用课程表自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
                "\n" +
                "c．易用课程表通过合法途径从商业伙伴处取得的用户个人数据。\n" +
                "\n" +
                "您了解并同意，以下信息不适用本隐私权政策：\n" +
                "\n" +
                "\n" +
                "\n" +
                "a．您在使用易用课程表平台提供的搜索服务时输入的关键字信息；\n" +
                "\n" +
                "b．易用课程表收集到的您在易用课程表发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n" +
                "\n" +
                "c．违反法律规定或违反易用课程表规则行为及易用课程表已对您采取的措施。\n" +
                "\n" +
                "2．信息使用\n" +
                "\n" +
                "a．易用课程表不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和易用课程表（含易用课程表关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
                "\n" +
                "b．易用课程表亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何易用课程表平台用户如从事上述活动，一经发现，易用课程表有权立即终止与该用户的服务协议。\n" +
                "\n" +
                "c．为服务用户的目的，易用课程表可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与易用课程表合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n" +
                "\n" +
                "3．信息披露\n" +
                "\n" +
                "在如下情况下，易用课程表将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n" +
                "\n" +
                "a．经您事先同意，向第三方披露；\n" +
                "\n" +
                "b．为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
                "\n" +
                "c．根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                "\n" +
                "d．如您出现违反中国有关法律、法规或者易用课程表服务协议或相关规则的情况，需要向第三方披露；\n" +
                "\n" +
                "e．如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n" +
                "\n" +
                "f．在易用课程表平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，易用课程表有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。\n" +
                "\n" +
                "g．其它易用课程表根据法律、法规或者网站政策认为合适的披露。\n" +
                "\n" +
                "4．信息存储和交换\n" +
                "\n" +
                "易用课程表收集的有关您的信息和资料将保存在易用课程表及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或易用课程表收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
                "\n" +
                "5．Cookie的使用\n" +
                "\n" +
                "a．在您未拒绝接受cookies的情况下，易用课程表会在您的计算机上设定或取用cookies，以便您能登录或使用依赖于cookies的易用课程表平台服务或功能。易用课程表使用cookies可为您提供更加周到的个性化服务，包括推广服务。\n" +
                "\n" +
                "b．您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的易用课程表网络服务或功能。\n" +
                "\n" +
                "c．通过易用课程表所设cookies所取得的有关信息，将适用本政策。\n" +
                "\n" +
                "6．信息安全\n" +
                "\n" +
                "a．易用课程表帐号均有安全保护功能，请妥善保管您的用户名及密码信息。易用课程表将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
                "\n" +
                "b．在使用易用课程表网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是年度计划用户名及密码发生泄露，请您立即联络年度计划客服，以便年度计划采取相应措施。\n" +
                "易用课程表版权归示例企业所有！");
        // The back arrow just finishes the activity and returns to the previous screen without
        // setting a result.
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}
