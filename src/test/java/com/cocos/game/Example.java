/*
 * Runs the library end to end in a Robolectric activity and prints each step. It covers activity
 * tracking, both config stores, a template ad whose download events come back through a
 * landing-page callee, and an activation popup that goes after its display time.
 */
package com.cocos.game;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.apmobilesecuritysdk.store.ConfigStore;
import com.miui.zeus.mimo.sdk.*;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The library at work as an app uses it. Run: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws Exception {
		// Tracking starts before the activity is set up, so its resume is seen and it becomes the
		// current activity.
		ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.setupActivity(Activity.class);
		System.out.println("tracker: current activity " + ActivityTracker.getInstance().getCurrentActivity());
		GameConfig config = new GameConfig();
		System.out.println("config: channel " + config.channelID + ", app " + config.APP_NAME + ", banner slot " + config.BANNER_POSITION_ID);

		ConfigStore.putValue(activity, "game", "appKey", config.APP_KEY);
		System.out.println("preference store: " + ConfigStore.getValue(activity, "game", "appKey"));
		String path = Files.createTempDirectory("game").resolve("config.json").toString();
		ConfigStore.putFileValue(path, "appId", config.APP_ID);
		System.out.println("file store: " + ConfigStore.getFileValue(path, "appId"));

		FrameLayout content = new FrameLayout(activity);
		// Making the frame the content view attaches it to the window, so the ad appears inside
		// the activity.
		activity.setContentView(content);
		TemplateAd ad = new TemplateAd(activity);
		ad.setSlotId(config.BANNER_POSITION_ID);
		List<String> downloads = new ArrayList<>();
		// The proxy listener appends each call's name to downloads, with its int argument when
		// there is one.
		ad.setDownloadListener(EventRecorder.record(TemplateAd.TemplateDownLoadListener.class, downloads));
		BaseAdInfo info = new BaseAdInfo();
		info.setBrand(config.APP_NAME);
		// A null interaction listener means no click handler and no show callback.
		ad.showAd(info, content, null);
		System.out.println("template ad: brand " + ad.getTemplateView().getBRCardBrandView().getText());

		AdDownloadCallee landingPage = new AdDownloadCallee(activity, null);
		// Binding by slot id reaches the listener the ad registered for that same slot.
		landingPage.bindDownloadListener(config.BANNER_POSITION_ID);
		landingPage.downloadStart("material");
		landingPage.downloadProgressUpdated("material", 50);
		landingPage.downloadFinished("material");
		landingPage.installSuccess("com.example.game");
		System.out.println("landing page: the ad's listener heard " + downloads);

		new ActivatePopupController().show(new ActivatePopupData(null, config.APP_NAME, 3000), null);
		// The loop runs twice: the 0 ms pass runs only what is already due, and the 3000 ms pass
		// moves the clock to the popup's display duration.
		for (int ms = 0; ms <= 3000; ms += 3000) {
			ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
			TextView title = activity.findViewById(R.id.mimo_activate_title);
			System.out.println("activate popup after " + ms + " ms: " + (title == null ? "gone" : "shown, title " + title.getText()));
		}
	}
}
