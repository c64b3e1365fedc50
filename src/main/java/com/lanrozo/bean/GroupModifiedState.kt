/*
 * Pairs a Group with a changed flag so both travel together.
 */
package com.lanrozo.bean

import com.lanrozo.bean.group.Group

class GroupModifiedState(var group: Group, var changed: Boolean)
