package probe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
  @Test public void appName() throws Exception {
    assertEquals("Photo Editor", RuntimeEnvironment.getApplication().getString(com.selnedor.res.R.string.app_name));
    contentserver.ContentServer s = contentserver.ContentServer.start();
    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://example.invalid/a/b.png").openConnection();
    assertEquals(200, c.getResponseCode());
    android.graphics.Bitmap b = android.graphics.BitmapFactory.decodeStream(c.getInputStream());
    assertEquals(64, b.getWidth());
    assertEquals("/a/b.png", s.requests.get(0));
  }
}
