package unnamed;

import com.lanrozo.app.App;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static ApiService service;

    public static class Holder{

        public static final ApiClient INSTANCE = new ApiClient();

        public static ApiClient getInstance(){ return INSTANCE; }

    }

    /**
     * Holder initialises on first access, so the JVM builds the client lazily and only once.
     */
    public static ApiClient getInstance(){
        return Holder.getInstance();
    }

    public ApiService getService() {
        return service;
    }

    public static void logMessage(String message){
        AppLogger.tag("OKHTTP").log(message);
    }

    /**
     * This assigns the static service, so a new instance replaces what getService returns for
     * every caller.
     */
    public ApiClient(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(ApiClient::logMessage);
        // At level NONE the interceptor stays attached but passes nothing to logMessage.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Read and connect timeouts are 20 seconds each.
        HttpClient okhttp3OkHttpClient = new HttpClient.Builder().authenticator(new TokenInterceptor(App.getInstance())).addNetworkInterceptor(loggingInterceptor).addInterceptor(new ResponseCodeInterceptor()).addInterceptor(new DeviceInfoInterceptor(App.getInstance())).readTimeout(20, TimeUnit.SECONDS).connectTimeout(20L, TimeUnit.SECONDS).build();
        RestAdapter retrofit2 = new RestAdapter.Builder().baseUrl("https://api.example").addConverterFactory(JsonConverterFactory.create()).addCallAdapterFactory(RxCallAdapterFactory.create()).client(okhttp3OkHttpClient).build();
        service = retrofit2.create(ApiService.class);
    }

}
