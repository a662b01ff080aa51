// Forwarder to the Facebook SDK's on-device model runner (served, facebook-core), under the
// shrunk names that the decompiled integrity detector uses.
package app.bridge

import com.facebook.appevents.ml.ModelManager

typealias BridgeTask = ModelManager.Task

object FeatureBridge {
    fun infer(task: BridgeTask, denses: Array<FloatArray>, texts: Array<String>): Array<String>? =
        ModelManager.predict(task, denses, texts)
}
