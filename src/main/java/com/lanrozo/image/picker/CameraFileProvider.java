package com.lanrozo.image.picker;

import androidx.core.content.FileProvider;

/**
 * description：相机ContentProvider之FileProvider
 * <br>
 */
public class CameraFileProvider extends FileProvider {
    /* 这个类什么都不需要写，甚至连构造方法都不需要 */
}
