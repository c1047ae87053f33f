/*
 * Holds build settings as public fields: a numeric channel id, plus app ids, keys, secrets and ad
 * placement ids for analytics, crash reporting, ad mediation, the vendor ad SDK and voice RTC.
 * Nothing in the class reads or checks these values.
 */
package com.cocos.game;

/**
 * The fields are neither static nor final, so each GameConfig instance has its own copy, and
 * callers can overwrite any value after construction.
 */
public class GameConfig {
	//渠道号
	public int channelID = 309;
	//Umeng配置
	public String YOUMENG_APPKEY = "YOUR_UMENG_APPKEY";
	public String YOUMENG_CHANNEL = "official";
	
	//Bugly配置
	public String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
	public String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";

	//TopOn配置
	public String TOPON_APP_ID = "YOUR_TOPON_APP_ID";
	 public String TOPON_APP_KEY = "YOUR_TOPON_APP_KEY";

	 public String TOPON_INSERTID = "YOUR_TOPON_INSERTID";

	public String TOPON_OTSID = "YOUR_TOPON_OTSID";

	public String TOPON_NATIVEID = "YOUR_TOPON_NATIVEID";

	public String TOPON_VIDEOID = "YOUR_TOPON_VIDEOID";

	public String TOPON_BANNERID = "YOUR_TOPON_BANNERID";
	
	//小米配置
	public String APP_ID  = "YOUR_APP_ID";
	public String APP_NAME  = "王牌突击队";
	public String APP_KEY  = "YOUR_APP_KEY";
	public String AppSecret  = "YOUR_APP_SECRET";
	public String MEDIA_ID  = "YOUR_MEDIA_ID";
	public String VIDEO_POSITION_ID  = "YOUR_VIDEO_POSITION_ID";
	public String SPLASH_POSITION_ID  = "YOUR_SPLASH_POSITION_ID";
	public String BANNER_POSITION_ID  = "YOUR_BANNER_POSITION_ID";
	public String INTERSTITIAL_POSITION_ID  = "YOUR_INTERSTITIAL_POSITION_ID";
	public String NATIVEICON_POSITION_ID  = "YOUR_NATIVEICON_POSITION_ID";
	
	//语音RTC配置
	public String RTC_APPID = "YOUR_RTC_APPID";
	public String RTC_APPKEY = "YOUR_RTC_APPKEY";
}
