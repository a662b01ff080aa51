// Forwarder to the Facebook SDK's on-device model runner (served, facebook-core), under the
// names that the app's integrity detector uses.
package app.bridge

import com.facebook.appevents.ml.ModelManager

typealias BridgeTask = ModelManager.Task

object FeatureBridge {
    fun infer(task: BridgeTask, denses: Array<FloatArray>, texts: Array<String>): Array<String>? =
        ModelManager.predict(task, denses, texts)
}
