/*
 * Holds the state for creating a group: the stored user's profile and the outcome of the create
 * request.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.GroupJoiner
import com.lanrozo.bean.UserData
import com.lanrozo.bean.group.Group
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.UserPrefs

class GroupNewViewModel(private val repository: ApiRepository) : ViewModel() {
    /**
     * Read once when the view model is constructed, so later changes to the stored user are not
     * seen here.
     */
    val userData: UserData? = UserPrefs.userInfo
    /**
     * Each GroupJoiner field is null when no user is stored.
     */
    fun createCreator() = GroupJoiner(
        userData?.userNickname,
        userData?.userAvatar, userData?.userId, userData?.userTel
    )

    private val _createResult = MutableLiveData<ApiResult<Group>>()
    val createResult: LiveData<ApiResult<Group>> get() = _createResult
    /**
     * Posts the repository's ApiResult when the call returns; if it throws,
     * CreateGroupErrorHandler logs the message and createResult keeps its previous value.
     */
    fun createGroup(groupName: String, groupAvatar: String, ids: Array<String>) {
        viewModelScope.launch(CreateGroupErrorHandler()) {
            _createResult.postValue(repository.createGroup(groupName, groupAvatar, ids))
        }
    }
}
