package com.lanrozo.ui.learn.activity;

import android.content.Context;

import com.lanrozo.app.Api;
import com.lanrozo.bean.Exercises;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts one of an album's tests: its questions are loaded by the test's id, then answered in the
 * course test screen.
 */
public class CourseTestActivity {

    public static void launch(Context context, int examTypeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("exam_type_id", examTypeId);
        // data is parsed as an Exercises array; a failure only logs through the default fail, and
        // no screen opens.
        RetrofitFactory.getInstance().requestJava(Api.exam, params, Exercises[].class, new NetWorkCallBack<Exercises[]>() {
            @Override
            public void success(Exercises[] data) {
                // Empty title and subtitle; the array is copied into a resizable list.
                com.lanrozo.ui.lesson.activity.CourseTestActivity.launch(context, "", "", new ArrayList<>(Arrays.asList(data)));
            }
        });
    }
}
