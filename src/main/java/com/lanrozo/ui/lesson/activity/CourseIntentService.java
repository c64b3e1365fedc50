/*
 * Queues two kinds of background requests with JobIntentService and forwards each one to a remote
 * API call. The static enqueue methods pack their arguments into an Intent with an action string
 * and two shared extra keys, and both use one job id. onHandleWork picks a handler by action and
 * reads the extras back with matching getters. Each handler builds a small key-value map and
 * subscribes to the matching network call, running it on the io scheduler and delivering results
 * on the main thread.
 */
package com.lanrozo.ui.lesson.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.app.JobIntentService;

import com.lanrozo.bean.BaseEntity;

import java.util.Map;

import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * An {@link JobIntentService} subclass for handling asynchronous task requests.
 */
public class CourseIntentService extends JobIntentService {
    /**
     * The action string is the only thing onHandleWork uses to choose a handler, so each enqueue
     * method must set the action that its handler expects.
     */
    private static final String ACTION_BAZ = "com.lanrozo.ui.lesson.activity.action.BAZ";
    private static final String ACTION_FOO = "com.lanrozo.ui.lesson.activity.action.FOO";

    /**
     * Both actions share these two keys but store different types (Baz: int and float, Foo: String
     * and int), so the getters in onHandleWork must match the action's types.
     */
    private static final String EXTRA_PARAM1 = "com.lanrozo.ui.lesson.activity.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.lanrozo.ui.lesson.activity.extra.PARAM2";
    /**
     * Both enqueue methods pass this one id, and JobIntentService expects the same id for every
     * enqueue of the same service class.
     */
    private static final int JOB_ID = 1000;


    /**
     * Starts this service to perform action Baz with the given parameters. If
     * the service is already performing a task this action will be queued.
     */
    public static void enqueueActionBaz(Context context, int courseId, float courseProgress) {
        Intent intent = new Intent(context, CourseIntentService.class);
        intent.setAction(ACTION_BAZ);
        intent.putExtra(EXTRA_PARAM1, courseId);
        intent.putExtra(EXTRA_PARAM2, courseProgress);
        enqueueWork(context, CourseIntentService.class, JOB_ID, intent);
    }

    /**
     * Starts this service to perform action Foo with the given parameters. If
     * the service is already performing a task this action will be queued.
     */
    public static void enqueueActionFoo(Context context, String albumId, int staySeconds) {
        Intent intent = new Intent(context, CourseIntentService.class);
        intent.setAction(ACTION_FOO);
        intent.putExtra(EXTRA_PARAM1, albumId);
        intent.putExtra(EXTRA_PARAM2, staySeconds);
        enqueueWork(context, CourseIntentService.class, JOB_ID, intent);
    }

    /**
     * Handle action Baz in the provided background thread with the provided
     * parameters.
     */
    private void handleActionBaz(int courseId, float courseProgress) {
        // The callbacks take no action, so the result of the call has no visible effect in this
        // class.
        DisposableObserver<BaseEntity> observer = new DisposableObserver<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // These keys and values go to updateCourseProgress as its request map; the boxed values
        // keep the int and float types read from the intent.
        Map<String, Object> map = new ArrayMap<>();
        map.put("courseId",courseId);
        map.put("courseProgress",courseProgress);
        // subscribe returns at once because the call runs on the io scheduler, so the handler
        // returns before the response arrives.
        ApiClient.getInstance().getService().updateCourseProgress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Handle action Foo in the provided background thread with the provided
     * parameters.
     */
    private void handleActionFoo(String albumId, int staySeconds) {
        DisposableObserver<BaseEntity> observer = new DisposableObserver<BaseEntity>() {
            @Override
            public void onNext(BaseEntity baseEntity) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        Map<String, Object> map = new ArrayMap<>();
        map.put("albumId",albumId);
        map.put("staySeconds",staySeconds);
        ApiClient.getInstance().getService().recordAlbumStay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Unknown or null actions match neither branch and are dropped. Missing extras become 0
        // for numbers and null for albumId.
        final String action = intent.getAction();
        if (ACTION_FOO.equals(action)) {
            final String param1 = intent.getStringExtra(EXTRA_PARAM1);
            final int param2 = intent.getIntExtra(EXTRA_PARAM2, 0);
            handleActionFoo(param1, param2);
        } else if (ACTION_BAZ.equals(action)) {
            final int param1 = intent.getIntExtra(EXTRA_PARAM1, 0);
            final float param2 = intent.getFloatExtra(EXTRA_PARAM2, 0);
            handleActionBaz(param1, param2);
        }
    }
}
