/*
 * Resolves the launcher activity by querying the package manager instead of naming a class, so it
 * starts whatever the manifest declares. After a fixed idle time the whole window is drawn
 * off-screen and saved.
 */
package com.student.student.camera.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (mvn -B test -Dtest=StartProgram): the content stand-in answers the
 * program's URLs, the manifest's launcher activity opens with stubs/content/sample.jpg, and a
 * screenshot of the screen goes to target/screenshot.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

	@Test
	public void start() throws Exception {
		ContentServer server = ContentServer.start();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first matching activity is taken; its class is loaded by name and narrowed to
		// Activity for buildActivity.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		Class<?> activityClass = Class.forName(info.activityInfo.name);
		Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name)
				.setData(Uri.fromFile(new File("stubs/content/sample.jpg").getAbsoluteFile()));
		android.app.Activity activity = (android.app.Activity) Robolectric
				.buildActivity(activityClass.asSubclass(android.app.Activity.class), intent).setup().get();
		// let the lists, the photo and the thumbnails load
		for (int i = 0; i < 150; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		View screen = activity.getWindow().getDecorView();
		// The decor view's laid-out size sets the bitmap's size, so the shot covers the whole
		// window.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + new File("target/screenshot.png").getAbsolutePath());
		// The server stops only after the file is written.
		server.stop();
	}
}
