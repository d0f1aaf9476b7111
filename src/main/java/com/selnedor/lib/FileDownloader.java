package com.selnedor.lib;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.input.BOMInputStream;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

/**
 * Download một file từ link về local device
 */
public final class FileDownloader {
    /**
     * Tag used by Log.d for download errors and passed to AdsLog with the timing message.
     */
    private static String logTag = "Sample.Labs";

    public interface TextCallback
    {
        public void onTextReceived(String text);
    }

  /**
     * Download một file thực hiện trong background
     *
     * @param fileUrl
     * @param callback
     */
    public final void fetchTextAsync(String fileUrl, TextCallback callback) {
        try {
            new TextFetchTask(fileUrl, callback).execute();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Runs readText off the main thread and hands the text to the callback on the main thread in
     * onPostExecute.
     */
    final class TextFetchTask extends AsyncTask<String, Void, String> {
        private TextCallback callback;
        private String url;

        @Override
        protected final String doInBackground(String... file) {
            // The execute() arguments are ignored; the URL comes from the constructor.
            return readText();
        }

        @Override
        protected final void onPostExecute(String result) {
            try {
                // readText returns null on failure, and the callback is not called.
                if(result != null) {
                    if (callback != null) {
                        callback.onTextReceived(result);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public TextFetchTask(String fileUrl, TextCallback callback) {
            this.callback = callback;
            this.url = fileUrl;
        }

        private String readText() {
            String result = "";
            try {
                // Create a URL for the desired page
                URL url = new URL(this.url);
                URLConnection conn = url.openConnection();

                String charset = "utf-8";
                conn.addRequestProperty("Content-Type", "text/xml; charset=" + charset);

                // Drops a leading UTF-8 byte order mark so it does not end up in the text.
                InputStream istream = new BOMInputStream(conn.getInputStream(), ByteOrderMark.UTF_8);
                // Decoded with the platform default charset, not the charset named in the request
                // header.
                InputStreamReader reader = new InputStreamReader(istream);
                BufferedReader in = new BufferedReader(reader);
                // Read all the text returned by the server
                String str;
                // Each line is followed by "\n", so "a\nb" arrives as "a\nb\n".
                try {
                    while ((str = in.readLine()) != null) {
                        // str is one line of text; readLine() strips the newline character(s)
                        result = result + str + "\n";
                    }
                } finally {
                    in.close();
                    reader.close();
                }

            } catch (Exception e) {
                e.toString();
                result = null;
            }
            return result;
        }
    }

    /**
     * Download một file từ internet
     *
     * @param fileUrl file cần download
     * @param out outFileStram
     * @return
     */
    public static boolean downloadToStream(String fileUrl, FileOutputStream out) {
        // Returns true only when the whole body was copied. An IOException is logged and gives
        // false.
        boolean result = false;

        try {
            AdsLog.log("Download Start");
            URL url = new URL(fileUrl);
            long startTime = System.currentTimeMillis();
            URLConnection connection = url.openConnection();

            String charset = "utf-8";
            connection.addRequestProperty("Content-Type", "text/xml; charset=" + charset);

            InputStream istream = new BOMInputStream(connection.getInputStream(), ByteOrderMark.UTF_8);
            InputStreamReader reader = new InputStreamReader(istream);
            // Output is always written as UTF-8, whatever the source encoding.
            OutputStreamWriter writer = new OutputStreamWriter(out, charset);

            try {
                char[] buffer = new char[1024];
                int len;

                while ((len = reader.read(buffer)) > 0) {
                    writer.write(buffer, 0, len);
                }

                writer.flush();
            } finally {
                reader.close();
                // Closing the writer also closes the stream out, so the caller cannot write to it
                // afterwards.
                writer.close();
            }

            long endTime = System.currentTimeMillis();
            AdsLog.log(logTag, "download ready in " + ((endTime - startTime)) + " milisec");
            result = true;
        } catch (IOException e) {
            Log.d(logTag, "Error: " + e);
        }
        return result;
    }

    /**
     * File names used for cached copies of the downloaded lists and configs.
     */
    public static String appListsFileName = "SSA_appLists.xml";

    public static String adsConfigFileName = "SSA_adsconfig.txt";

    public static String popupAdsFileName = "SSA_filePopupAds.xml";

    public static String appVersionFileName = "SSA_fileAppVersion.xml";
    public static String newAppVersionFileName = "SSA_fileNewAppVersion2.xml";
}
