package unnamed

/** The permission tip shown at the top of the screen, under the name some screens use. */
typealias TopPopup = PermissionTipPopup
