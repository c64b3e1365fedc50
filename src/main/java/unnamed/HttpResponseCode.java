/*
 * Defines integer constants for a few HTTP status codes, plus a type value of 2, on a BaseCode
 * subclass that is built from a name and an ordinal.
 */
package unnamed;

public class HttpResponseCode extends BaseCode{

    public final static int TYPE=2;

    public final static int OK=200;//ok，访问正常

    public final static int BAD_REQUEST=400;//请求方法有语法问题

    public final static int UNAUTHORIZED=401;//没有经过身份的验证

    public final static int FORBIDDEN=403;//访问被拒绝

    public final static int INTERNAL_ERROR=500;//内部服务器错误

    public final static  int SERVICE_UNAVAILABLE=503;//服务不可用

    public HttpResponseCode(String name, int ordinal) {
        super(name, ordinal);
    }
}
