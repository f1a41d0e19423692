package com.galtano.h5.app;

public final class R {
    public static final class anim {
        public static final int push_left_in=0x7f040000;
        public static final int push_left_out=0x7f040001;
        public static final int push_right_in=0x7f040002;
        public static final int push_right_out=0x7f040003;
        public static final int translucent_enter=0x7f040004;
        public static final int translucent_exit=0x7f040005;
    }
    public static final class array {
        public static final int gender_name_list=0x7f060000;
        public static final int gender_value_list=0x7f060001;
        public static final int light_strength_list=0x7f060002;
        public static final int light_value_list=0x7f060003;
    }
    public static final class attr {
        /** Height as percent of height of parent 

         <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
         */
        public static final int layout_heightPercent=0x7f010001;
        /** Margin as percent of parent's size, 

         <p>perhaps one of these:</p>

         <ul>
         <li> width -- width of parent</li>
         <li> height -- height of parent </li>
         </ul>

         <p>the following syntax is supported:</p>
         <ul>
         <li> {@literal 33%}</li>
         <li> {@literal 33% w} width of parent</li>
         <li> {@literal 33% h} height of parent</li>
         </ul>

         <p>if both width and height appear then margin* is width, margin*Vertical is height</p>
         */
        public static final int layout_marginPercent=0x7f010002;
        public static final int layout_marginLeftPercent=0x7f010003;
        public static final int layout_marginTopPercent=0x7f010004;
        public static final int layout_marginRightPercent=0x7f010005;
        public static final int layout_marginBottomPercent=0x7f010006;
        public static final int layout_marginStartPercent=0x7f010007;
        public static final int layout_marginEndPercent=0x7f010008;
        /** TextView text size as percent of parent height 

         <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
         */
        public static final int layout_textSizePercent=0x7f010009;
        /** Width maximum size as percent of width of parent 

         <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
         */
        public static final int layout_maxWidthPercent=0x7f01000a;
        /** Height maximum as percent of height of parent 

         <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
         */
        public static final int layout_maxHeightPercent=0x7f01000b;
        /** Width minimum size as percent of with of parent 

         <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
         */
        public static final int layout_minWidthPercent=0x7f01000c;
        /** Height minimum as percent of height of parent 

         <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
         */
        public static final int layout_minHeightPercent=0x7f01000d;
        /** Width as percent of width of parent 

         <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
         */
        public static final int layout_widthPercent=0x7f010000;
    }
    public static final class color {
        public static final int app_background=0x7f070003;
        public static final int app_bar_background=0x7f070010;
        public static final int app_button=0x7f070009;
        public static final int app_button_text=0x7f07000a;
        public static final int app_complementary=0x7f070002;
        public static final int app_main=0x7f070001;
        public static final int app_text=0x7f070005;
        public static final int app_text_gray=0x7f070006;
        public static final int app_title=0x7f070007;
        public static final int app_title_text=0x7f070008;
        public static final int app_white=0x7f070004;
        public static final int black=0x7f070020;
        public static final int blue=0x7f07001c;
        public static final int checkined=0x7f070014;
        public static final int date_bgcolor=0x7f070012;
        public static final int date_bgcolor_disable=0x7f070013;
        public static final int dialog_background=0x7f07000d;
        public static final int dialog_text=0x7f07000e;
        public static final int dialog_title=0x7f07000b;
        public static final int dialog_title_text=0x7f07000c;
        public static final int dimGray=0x7f07001a;
        public static final int gray=0x7f070019;
        public static final int gray1=0x7f070015;
        public static final int gray2=0x7f070016;
        public static final int gray3=0x7f070017;
        public static final int gray4=0x7f070018;
        public static final int green=0x7f07001d;
        public static final int line=0x7f07000f;
        public static final int red=0x7f07001b;
        public static final int text=0x7f070021;
        public static final int text_gray=0x7f070022;
        public static final int text_out=0x7f070024;
        public static final int text_white=0x7f070023;
        public static final int transparent=0x7f070000;
        public static final int week_bgcolor=0x7f070011;
        public static final int white=0x7f07001f;
        public static final int yellow=0x7f07001e;
    }
    public static final class dimen {
        /**  Default screen margins.  */
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int alipay=0x7f020001;
        public static final int app_icon=0x7f020002;
        public static final int appicon=0x7f020003;
        public static final int border_date_button=0x7f020004;
        public static final int border_debug=0x7f020005;
        public static final int border_radius=0x7f020006;
        public static final int border_red=0x7f020007;
        public static final int border_text=0x7f020008;
        public static final int border_white=0x7f020009;
        public static final int button_bg_radius=0x7f02000a;
        public static final int button_blue=0x7f02000b;
        public static final int button_blue_selector=0x7f02000c;
        public static final int button_dialog=0x7f02000d;
        public static final int button_gray=0x7f02000e;
        public static final int button_green=0x7f02000f;
        public static final int button_green_selector=0x7f020010;
        public static final int button_normal=0x7f020011;
        public static final int button_small=0x7f020012;
        public static final int button_tab_blur=0x7f020013;
        public static final int button_tab_focus=0x7f020014;
        public static final int button_transparent=0x7f020015;
        public static final int button_white=0x7f020016;
        public static final int button_yellow=0x7f020017;
        public static final int button_yellow_selector=0x7f020018;
        public static final int default_video_poster=0x7f020019;
        public static final int dialog_button_area=0x7f02001a;
        public static final int first_0=0x7f02001b;
        public static final int icon_cz=0x7f02001c;
        public static final int icon_fl=0x7f02001d;
        public static final int icon_hlk=0x7f02001e;
        public static final int icon_lb=0x7f02001f;
        public static final int icon_mhlk=0x7f020020;
        public static final int icon_qd=0x7f020021;
        public static final int icon_tg=0x7f020022;
        public static final int icon_yxcz=0x7f020023;
        public static final int icon_zq=0x7f020024;
        public static final int logo=0x7f020025;
        public static final int logo_s=0x7f020026;
        public static final int me=0x7f020027;
        public static final int msp_demo_title=0x7f020028;
        public static final int msp_demo_title_bg=0x7f020029;
        public static final int msp_icon=0x7f02002a;
        public static final int nonet=0x7f02002b;
        public static final int progressbar=0x7f02002c;
        public static final int shortcut_button_0=0x7f02002d;
        public static final int shortcut_button_1=0x7f02002e;
        public static final int shortcut_button_2=0x7f02002f;
        public static final int shortcut_button_3=0x7f020030;
        public static final int shortcut_button_4=0x7f020031;
        public static final int tab_bgimage=0x7f020032;
        public static final int tab_icon1=0x7f020033;
        public static final int tab_icon1_f=0x7f020034;
        public static final int tab_icon2=0x7f020035;
        public static final int tab_icon2_f=0x7f020036;
        public static final int tab_icon3=0x7f020037;
        public static final int tab_icon3_f=0x7f020038;
        public static final int tab_icon4=0x7f020039;
        public static final int tab_icon4_f=0x7f02003a;
    }
    public static final class id {
        public static final int account=0x7f0b000d;
        public static final int ad=0x7f0b003a;
        public static final int alert_button0=0x7f0b002f;
        public static final int alert_button1=0x7f0b0030;
        public static final int alert_button2=0x7f0b0031;
        public static final int alert_buttonArea=0x7f0b002e;
        public static final int alert_progress=0x7f0b0032;
        public static final int alert_text=0x7f0b002d;
        public static final int alert_title=0x7f0b002c;
        public static final int alipay=0x7f0b000f;
        public static final int amount=0x7f0b000e;
        public static final int button0=0x7f0b0008;
        public static final int button1=0x7f0b0009;
        public static final int button2=0x7f0b000a;
        public static final int button3=0x7f0b000b;
        public static final int cash=0x7f0b0035;
        public static final int check=0x7f0b0042;
        public static final int checkboxLine=0x7f0b0023;
        public static final int checkinLayout=0x7f0b0001;
        public static final int desc=0x7f0b0046;
        public static final int enter=0x7f0b0006;
        public static final int error_console=0x7f0b002a;
        public static final int fragment=0x7f0b0043;
        public static final int fullscreen_custom_content=0x7f0b0029;
        public static final int fzButton=0x7f0b0027;
        public static final int game_grid=0x7f0b0018;
        public static final int game_icon=0x7f0b003d;
        public static final int game_name=0x7f0b003e;
        public static final int getCodeButton=0x7f0b0021;
        public static final int gettingButton=0x7f0b0049;
        public static final int happycard=0x7f0b0034;
        public static final int happymoney=0x7f0b0036;
        public static final int icon=0x7f0b0047;
        public static final int introduction=0x7f0b001a;
        public static final int itemList=0x7f0b001b;
        public static final int lbList=0x7f0b0011;
        public static final int linkText=0x7f0b0026;
        public static final int loginButton=0x7f0b0014;
        public static final int main_content=0x7f0b002b;
        public static final int month=0x7f0b0002;
        public static final int name=0x7f0b0045;
        public static final int nonet=0x7f0b0005;
        public static final int passwordEditText=0x7f0b0013;
        public static final int passwordLine=0x7f0b0022;
        public static final int pay=0x7f0b0041;
        public static final int product_price=0x7f0b0040;
        public static final int product_subject=0x7f0b003f;
        public static final int progress_indicator=0x7f0b0044;
        public static final int qdButton=0x7f0b0003;
        public static final int quitButton=0x7f0b001d;
        public static final int registerButton=0x7f0b0025;
        public static final int securityCodeEditText=0x7f0b0020;
        public static final int securityCodeLine=0x7f0b001f;
        public static final int submitButton=0x7f0b0010;
        public static final int submoduleList=0x7f0b0007;
        public static final int surplus=0x7f0b0048;
        public static final int tgButton=0x7f0b0028;
        public static final int title=0x7f0b0000;
        public static final int toCustomerService=0x7f0b0037;
        public static final int toDetail=0x7f0b0038;
        public static final int toLogin=0x7f0b003b;
        public static final int toPersonalButton=0x7f0b0033;
        public static final int toPersonalCenter=0x7f0b0039;
        public static final int toRegister=0x7f0b003c;
        public static final int toRegisterButton=0x7f0b0015;
        public static final int updateButton=0x7f0b001c;
        public static final int userAgreement=0x7f0b0024;
        public static final int user_icon=0x7f0b0016;
        public static final int user_name=0x7f0b0017;
        public static final int username=0x7f0b0019;
        public static final int usernameEditText=0x7f0b0012;
        public static final int usernameLine=0x7f0b001e;
        public static final int viewFlipper=0x7f0b0004;
        public static final int web=0x7f0b000c;
    }
    public static final class layout {
        public static final int activity_checkin=0x7f030000;
        public static final int activity_cover=0x7f030001;
        public static final int activity_cz=0x7f030002;
        public static final int activity_game=0x7f030003;
        public static final int activity_hlcard=0x7f030004;
        public static final int activity_lb=0x7f030005;
        public static final int activity_login=0x7f030006;
        public static final int activity_main=0x7f030007;
        public static final int activity_personal_center=0x7f030008;
        public static final int activity_register=0x7f030009;
        public static final int activity_share=0x7f03000a;
        public static final int activity_zq=0x7f03000b;
        public static final int custom_screen=0x7f03000c;
        public static final int dialog_alert=0x7f03000d;
        public static final int dialog_progress=0x7f03000e;
        public static final int fragment_logined_show=0x7f03000f;
        public static final int fragment_mine=0x7f030010;
        public static final int fragment_title=0x7f030011;
        public static final int fragment_unlogin_show=0x7f030012;
        public static final int game_grid_item=0x7f030013;
        public static final int pay_external=0x7f030014;
        public static final int pay_main=0x7f030015;
        public static final int video_loading_progress=0x7f030016;
        public static final int view_checkin_calendar=0x7f030017;
        public static final int view_item_list=0x7f030018;
        public static final int view_lb_list=0x7f030019;
        public static final int view_module_list=0x7f03001a;
    }
    public static final class string {
        public static final int alipay=0x7f090023;
        public static final int app_name=0x7f090000;
        public static final int back=0x7f090003;
        public static final int copy=0x7f09001e;
        public static final int finance=0x7f090015;
        public static final int first=0x7f090013;
        public static final int first_enter=0x7f090002;
        public static final int getCode=0x7f09000f;
        public static final int hello=0x7f090025;
        public static final int hlcard=0x7f09001f;
        public static final int hlcard_account=0x7f090020;
        public static final int loading_video=0x7f090026;
        public static final int login=0x7f090010;
        public static final int mine=0x7f090016;
        public static final int money=0x7f090021;
        public static final int net_warning=0x7f090024;
        public static final int no_img=0x7f090001;
        public static final int password=0x7f09000c;
        public static final int qd_button=0x7f09001b;
        public static final int quit=0x7f090005;
        public static final int register=0x7f090011;
        public static final int securityCode=0x7f09000d;
        public static final int shortcut_button_0=0x7f090017;
        public static final int shortcut_button_1=0x7f090018;
        public static final int shortcut_button_2=0x7f090019;
        public static final int shortcut_button_3=0x7f09001a;
        public static final int soft_update_cancel=0x7f09000a;
        public static final int soft_update_info=0x7f090008;
        public static final int soft_update_no=0x7f090006;
        public static final int soft_update_title=0x7f090007;
        public static final int soft_updating=0x7f090009;
        public static final int submit=0x7f090012;
        public static final int tg_text=0x7f09001d;
        public static final int tg_title=0x7f09001c;
        public static final int to=0x7f090004;
        public static final int topup_type=0x7f090022;
        public static final int userAgreement=0x7f09000e;
        public static final int username=0x7f09000b;
        public static final int welfare=0x7f090014;
    }
    public static final class style {
        public static final int Animation=0x7f0a0004;
        public static final int AnimationTheme=0x7f0a0005;
        public static final int AppBaseTheme=0x7f0a0000;
        /**  Application theme.  */
        public static final int AppTheme=0x7f0a0001;
        public static final int progress_bar=0x7f0a0006;
        public static final int tab_item_background=0x7f0a0003;
        public static final int tab_item_text_style=0x7f0a0002;
    }
    public static final class styleable {
        /** 
	 Attributes that can be used with a PercentLayout_Layout.
	 <p>Includes the following attributes:</p>
	 <table>
	 <colgroup align="left" />
	 <colgroup align="left" />
	 <tr><th>Attribute</th><th>Description</th></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_heightPercent com.galtano.h5.app:layout_heightPercent}</code></td><td> Height as percent of height of parent </td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_marginBottomPercent com.galtano.h5.app:layout_marginBottomPercent}</code></td><td></td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_marginEndPercent com.galtano.h5.app:layout_marginEndPercent}</code></td><td></td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_marginLeftPercent com.galtano.h5.app:layout_marginLeftPercent}</code></td><td></td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_marginPercent com.galtano.h5.app:layout_marginPercent}</code></td><td> Margin as percent of parent's size, </td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_marginRightPercent com.galtano.h5.app:layout_marginRightPercent}</code></td><td></td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_marginStartPercent com.galtano.h5.app:layout_marginStartPercent}</code></td><td></td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_marginTopPercent com.galtano.h5.app:layout_marginTopPercent}</code></td><td></td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_maxHeightPercent com.galtano.h5.app:layout_maxHeightPercent}</code></td><td> Height maximum as percent of height of parent </td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_maxWidthPercent com.galtano.h5.app:layout_maxWidthPercent}</code></td><td> Width maximum size as percent of width of parent </td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_minHeightPercent com.galtano.h5.app:layout_minHeightPercent}</code></td><td> Height minimum as percent of height of parent </td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_minWidthPercent com.galtano.h5.app:layout_minWidthPercent}</code></td><td> Width minimum size as percent of with of parent </td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_textSizePercent com.galtano.h5.app:layout_textSizePercent}</code></td><td> TextView text size as percent of parent height </td></tr>
	 <tr><td><code>{@link #PercentLayout_Layout_layout_widthPercent com.galtano.h5.app:layout_widthPercent}</code></td><td> Width as percent of width of parent </td></tr>
	 </table>
	 @see #PercentLayout_Layout_layout_heightPercent
	 @see #PercentLayout_Layout_layout_marginBottomPercent
	 @see #PercentLayout_Layout_layout_marginEndPercent
	 @see #PercentLayout_Layout_layout_marginLeftPercent
	 @see #PercentLayout_Layout_layout_marginPercent
	 @see #PercentLayout_Layout_layout_marginRightPercent
	 @see #PercentLayout_Layout_layout_marginStartPercent
	 @see #PercentLayout_Layout_layout_marginTopPercent
	 @see #PercentLayout_Layout_layout_maxHeightPercent
	 @see #PercentLayout_Layout_layout_maxWidthPercent
	 @see #PercentLayout_Layout_layout_minHeightPercent
	 @see #PercentLayout_Layout_layout_minWidthPercent
	 @see #PercentLayout_Layout_layout_textSizePercent
	 @see #PercentLayout_Layout_layout_widthPercent
	 */
        public static final int[] PercentLayout_Layout = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /** 
             <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_heightPercent}
             attribute's value can be found in the {@link #PercentLayout_Layout} array.
      
             <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
*/
        public static final int PercentLayout_Layout_layout_heightPercent = 1;
        /**
 <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_marginBottomPercent}
 attribute's value can be found in the {@link #PercentLayout_Layout} array.


 @attr name layout_marginBottomPercent

*/
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
        /**
 <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_marginEndPercent}
 attribute's value can be found in the {@link #PercentLayout_Layout} array.


 @attr name layout_marginEndPercent

*/
        public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
        /**
 <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_marginLeftPercent}
 attribute's value can be found in the {@link #PercentLayout_Layout} array.


 @attr name layout_marginLeftPercent

*/
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
        /**
             <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_marginPercent}
             attribute's value can be found in the {@link #PercentLayout_Layout} array.
      
             <p>Margin as percent of parent's size, 
       <p>perhaps one of these:</p>
       <ul>
       <li> width -- width of parent</li>
       <li> height -- height of parent </li>
       </ul>
      <p>the following syntax is supported:</p>
       <ul>
       <li> {@literal 33%}</li>
       <li> {@literal 33% w} width of parent</li>
       <li> {@literal 33% h} height of parent</li>
       </ul>
      <p>if both width and height appear then margin* is width, margin*Vertical is height</p>
*/
        public static final int PercentLayout_Layout_layout_marginPercent = 2;
        /**
 <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_marginRightPercent}
 attribute's value can be found in the {@link #PercentLayout_Layout} array.


 @attr name layout_marginRightPercent

*/
        public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
        /**
 <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_marginStartPercent}
 attribute's value can be found in the {@link #PercentLayout_Layout} array.


 @attr name layout_marginStartPercent

*/
        public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
        /**
 <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_marginTopPercent}
 attribute's value can be found in the {@link #PercentLayout_Layout} array.


 @attr name layout_marginTopPercent

*/
        public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
        /**
             <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_maxHeightPercent}
             attribute's value can be found in the {@link #PercentLayout_Layout} array.
      
             <p>Height maximum as percent of height of parent 
      <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
*/
        public static final int PercentLayout_Layout_layout_maxHeightPercent = 11;
        /**
             <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_maxWidthPercent}
             attribute's value can be found in the {@link #PercentLayout_Layout} array.
      
             <p>Width maximum size as percent of width of parent 
      <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
*/
        public static final int PercentLayout_Layout_layout_maxWidthPercent = 10;
        /**
             <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_minHeightPercent}
             attribute's value can be found in the {@link #PercentLayout_Layout} array.
      
             <p>Height minimum as percent of height of parent 
      <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
*/
        public static final int PercentLayout_Layout_layout_minHeightPercent = 13;
        /**
             <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_minWidthPercent}
             attribute's value can be found in the {@link #PercentLayout_Layout} array.
      
             <p>Width minimum size as percent of with of parent 
      <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
*/
        public static final int PercentLayout_Layout_layout_minWidthPercent = 12;
        /**
             <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_textSizePercent}
             attribute's value can be found in the {@link #PercentLayout_Layout} array.
      
             <p>TextView text size as percent of parent height 
      <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
*/
        public static final int PercentLayout_Layout_layout_textSizePercent = 9;
        /**
             <p>This symbol is the offset where the {@link com.galtano.h5.app.R.attr#layout_widthPercent}
             attribute's value can be found in the {@link #PercentLayout_Layout} array.
      
             <p>Width as percent of width of parent 
      <p>Must be a floating point value, such as "<code>33.3%</code>".</p>
*/
        public static final int PercentLayout_Layout_layout_widthPercent = 0;
    }
    public static final class xml {
        public static final int display_prefs=0x7f050000;
        public static final int preference_headers=0x7f050001;
        public static final int preferences=0x7f050002;
    }
}
