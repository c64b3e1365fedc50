package unnamed

/** The pay-method sheet; PayDialog is the name some screens use for it. */
typealias PayDialog = ActionSheetDialog
