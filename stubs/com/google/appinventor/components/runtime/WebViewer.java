// Stand-in for the app builder's WebViewer: an Android WebView that loads HomeUrl and raises
// PageLoaded when a page finishes loading.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends AndroidViewComponent {
   public WebViewer(ComponentContainer container) {
      super(container, new WebView(container.$form()));
      webView().setWebViewClient(new WebViewClient() {
         @Override
         public void onPageFinished(WebView view, String url) {
            EventDispatcher.dispatchEvent(WebViewer.this, "PageLoaded", url);
         }
      });
   }

   private WebView webView() {
      return (WebView) getView();
   }

   public void HomeUrl(String url) {
      // This only loads the page: the stub keeps no HomeUrl value to read back, unlike App
      // Inventor's WebViewer, which has a HomeUrl getter.
      webView().loadUrl(url);
   }

   public void ZoomEnabled(boolean enabled) {
      webView().getSettings().setSupportZoom(enabled);
   }
}
