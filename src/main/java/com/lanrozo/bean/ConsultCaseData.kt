package com.lanrozo.bean

/**
 *         "caseCover": "",
"caseId": "",
"caseSubtitle": "",
"caseTitle": "",
"caseVideo": "",
"shareUrl": null,
"collectStatus": false,
"caseCreateTime": "",
"vodPlayInfo": null,
"caseDesc": []
 */
class ConsultCaseData(
    var caseCover: String,
    var caseId: String,
    var caseSubtitle: String,
    var caseTitle: String,
    var caseVideo: String,
    var shareUrl: String? = null,
    var collectStatus: Boolean,
    var caseCreateTime: String,
    var vodPlayInfo: VodPlayInfo,
    var caseDesc: MutableList<ImageText>? = null
)
