/*
 * Callbacks for receiving Aliyun player video source credentials and errors, extending BaseLoader.
 * A CredentialValidator can be set to judge STS info or VidAuth credentials and return a
 * three-state ValidationState.
 */
package unnamed;

import com.aliyun.player.source.LiveSts;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidMps;
import com.aliyun.player.source.VidSts;

public interface VideoSourceListener extends BaseLoader {

    void onVidStsLoaded(VidSts vidSts);

    void onVidMpsLoaded(VidMps vidMps);

    void onVidAuthLoaded(VidAuth vidAuth);

    void onAuthRefresh(VidAuth vidAuth);

    void setValidator(CredentialValidator credentialValidator);

    void onLiveStsLoaded(LiveSts liveSts);

    void onStsInfoLoaded(StsInfo stsInfo);

    void onError(String msg);

    interface CredentialValidator {
        ValidationState validateSts(StsInfo stsInfo);

        ValidationState validateAuth(VidAuth vidAuth);
    }

    enum ValidationState{
        Valid,
        Invalid,
        Pending
    }
}
