/*
 * Holds no code; its ModuleIndex annotation names the OkHttp integration Glide module by fully
 * qualified class name.
 */
package unnamed;

@ModuleIndex(modules = "com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule")
public class GlideConfig {

}
