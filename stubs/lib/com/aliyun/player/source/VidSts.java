// Stand-in for the Aliyun player's VidSts (vendor repo, not served here): a source type the app
// names only as a parameter type (unnamed/VideoSourceListener).
package com.aliyun.player.source;

public class VidSts {
}
