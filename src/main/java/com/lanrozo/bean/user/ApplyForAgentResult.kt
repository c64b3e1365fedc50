/*
 * Carries an agent application's fields; agentStatus is 0 until set.
 */
package com.lanrozo.bean.user

class ApplyForAgentResult {
    var agentName: String? = null
    var agentStatus: Int = 0
    var createTime: String? = null
    var userId: String? = null
}
