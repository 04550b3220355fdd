/*
 * Shows the caller's side under Robolectric. It parses the protocol resource with fastjson,
 * installs it on the shared FaceSdkConfig together with the Application context and a result
 * callback, and then prints the values derived from it. It also looks up and sends error Z1045,
 * whose code and message reach the callback. The setup has to come before the queries, because
 * without a protocol every derived value falls back to its default.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dtf.face.config.Protocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The caller's part, run under Robolectric: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // StreamUtil closes the resource stream; a missing resource gives a null stream, which
        // fails here.
        String json = StreamUtil.readString(Example.class.getResourceAsStream("/protocol.json"));
        FaceSdkConfig config = FaceSdkConfig.getInstance();
        // fastjson maps the JSON keys onto the public fields of Protocol and its nested config
        // classes.
        config.setProtocol(JSON.parseObject(json, Protocol.class));
        config.setAppContext(RuntimeEnvironment.getApplication());
        // The lambda fills in IVerifyResultCallBack.sendResAndExit and prints whatever code and
        // message arrive.
        config.setResultCallback((code, msg) -> System.out.println("result callback: " + code + " " + msg));

        System.out.println("capture frames: " + config.getCaptureFrameCount());
        System.out.println("custom ui: " + config.isCustomUiMode() + ", ocr: " + config.hasOcrAction()
                + ", nfc: " + config.isNfc() + ", near-far liveness: " + config.isNearFarLiveness());
        System.out.println("oss expires at: " + config.getOssExpiresAt()
                + ", bucket: " + config.getOssConfig().BucketName);
        // The part before the bar is dropped, so this prints the same text as looking up Z1045
        // alone.
        System.out.println("Z1045: " + config.getErrorMessage("VerifyError|Z1045"));
        // This records the error, flushes the log and calls the callback set above with this code
        // and message.
        config.sendErrorCode("Z1045", config.getErrorMessage("Z1045"));
    }
}
