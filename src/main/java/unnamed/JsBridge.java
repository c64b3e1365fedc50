/*
 * Exposes native actions of an H5Activity to JavaScript running in its WebView. WebView invokes
 * these methods off the main thread, so most of them wrap their argument in an RxJava Observable
 * and deliver it on the Android main thread to the activity method of the same name. A delivery
 * error is shown as a toast. Every pending delivery is tracked in one CompositeDisposable that
 * release clears, while getUserInfo, toCourse and toBackstage act directly on the calling thread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.lanrozo.ui.main.H5Activity;
import com.lanrozo.ui.user.activity.ApplyForAgentReslutActivity;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class JsBridge {

   /**
    * Weak so the bridge does not keep a finished activity alive; every use checks for null because
    * the referent can be cleared at any moment.
    */
   public final WeakReference<H5Activity> activityRef;

   /**
    * Collects each main-thread delivery scheduled by the callbacks so release can cancel those not
    * yet run.
    */
   public final CompositeDisposable disposables;

   public JsBridge(H5Activity activity){
      this.activityRef = new WeakReference<>(activity);
      this.disposables = new CompositeDisposable();
   }

   /**
    * Call when the activity is torn down; a disposed CompositeDisposable disposes anything added
    * afterwards at once, so later JavaScript calls deliver nothing.
    */
   public void release(){
      this.disposables.dispose();
   }

   @JavascriptInterface
   public void nativeShareAction(){
      // Checked before scheduling and again inside the subscriber, because the activity may be
      // collected between the JavaScript call and the main-thread delivery.
      if(this.activityRef.get() != null)
         this.disposables.add(Observable.just("分享").observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if(this.activityRef.get() != null)
               this.activityRef.get().nativeShareAction();
         }, e -> {
            if(this.activityRef.get() != null)
               ToastUtils.show(this.activityRef.get(), e.getMessage());
         }));
   }

   @JavascriptInterface
   public void setRefundAction(String json){
      if(this.activityRef.get() != null)
         this.disposables.add(Observable.just(json).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if(this.activityRef.get() != null)
               this.activityRef.get().setRefundAction(s);
         }, e -> {
            if(this.activityRef.get() != null)
               ToastUtils.show(this.activityRef.get(), e.getMessage());
         }));
   }

   @JavascriptInterface
   public void updateAppShareData(String json){
      if(this.activityRef.get() != null)
         this.disposables.add(Observable.just(json).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if(this.activityRef.get() != null)
               this.activityRef.get().updateAppShareData(s);
         }, e -> {
            if(this.activityRef.get() != null)
               ToastUtils.show(this.activityRef.get(), e.getMessage());
         }));
   }

   @Deprecated
   @JavascriptInterface
   public void vipPay(final int type) {
      // Observable.just boxes the int and the subscriber unboxes it again before handing it to
      // vipPay.
      if(this.activityRef.get() != null)
         this.disposables.add(Observable.just(type).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if(this.activityRef.get() != null)
               this.activityRef.get().vipPay(integer);
         }, e -> {
            if(this.activityRef.get() != null)
               ToastUtils.show(this.activityRef.get(), e.getMessage());
         }));
   }

   @Deprecated
   @JavascriptInterface
   public void livePay(final String reserve) {
      if(this.activityRef.get() != null)
         this.disposables.add(Observable.just(reserve).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if(this.activityRef.get() != null)
               this.activityRef.get().livePay(s);
         }, e -> {
            if(this.activityRef.get() != null)
               ToastUtils.show(this.activityRef.get(), e.getMessage());
         }));
   }

   @JavascriptInterface
   public void appPay(final String json) {
      if(this.activityRef.get() != null)
         this.disposables.add(Observable.just(json).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if(this.activityRef.get() != null)
               this.activityRef.get().appPay(s);
         }, e -> {
            if(this.activityRef.get() != null)
               ToastUtils.show(this.activityRef.get(), e.getMessage());
         }));
   }


   @JavascriptInterface
   public void didSelectLive(String liveId) {
      if(this.activityRef.get() != null)
         this.disposables.add(Observable.just(liveId).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if(this.activityRef.get() != null)
               this.activityRef.get().didSelectLive(s);
         }, e -> {
            if(this.activityRef.get() != null)
               ToastUtils.show(this.activityRef.get(), e.getMessage());
         }));
   }

   @JavascriptInterface
   public String getUserInfo() {
      System.out.println("wwwwwwwwwwwwwwwwwww");
      // Runs synchronously on the JavaScript caller's thread so the value can be returned to the
      // page; the page receives null once the activity is gone.
      if(this.activityRef.get() != null)
         return this.activityRef.get().getUserInfo();
      return null;
   }

   @JavascriptInterface
   public void toCourse(final int from) {
      // Finishes the activity straight from the calling thread, without the main-thread hop used
      // above.
      if(this.activityRef.get() != null)
         this.activityRef.get().finish();
   }

   @JavascriptInterface
   public void toBackstage() {
      if(this.activityRef.get() != null) {
         // The launch happens before finish, while the activity is still usable as the starting
         // context.
         ApplyForAgentReslutActivity.launch(this.activityRef.get(), 0);
         this.activityRef.get().finish();
      }
   }


}
