/*
 * Builds the learning-time ranking shown to the current user from the repository's stay ranking
 * lists.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.LearnTime
import com.lanrozo.bean.UserData
import com.lanrozo.bean.course.Rank
import kotlin.math.min
import kotlinx.coroutines.launch
import unnamed.ApiRepository

class LearnViewModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * Read from UserPrefs on first access and cached for the life of the view model.
     */
    val userInfo : UserData? by lazy(UserInfoProvider.instance)
    private val _learnData: MutableLiveData<List<LearnTime>> = MutableLiveData()
    val learnData: LiveData<List<LearnTime>>
        get() = _learnData
    /**
     * Posts one LearnTime for each ranking list returned by getStay.
     */
    fun getStay() {
        viewModelScope.launch {
            // The try/catch makes any exception inside the mapping fall back to the first 50
            // entries with time 0 and index -1.
            _learnData.postValue(repository.getStay().map { ranks ->
                return@map try {
                    val rank = ranks?.getOrNull(0)
                    if(rank?.userId == null){
                        LearnTime(0, -1, ranks?.take(50))
                    }
                    // Only when the current user is at index 0 does the result carry their
                    // staySeconds; any other order gives time 0 and index -1.
                    if (rank != null && rank.userId == userInfo?.userId) {
                        // Top 50 without the current user, whose position goes to idx
                        val collect = ArrayList<com.lanrozo.bean.course.Rank>()
                        // Scans indexes 1 to 50; with 60 entries that is 1 until 51, and with 5
                        // entries it is only 1 to 4.
                        val range = 1 until min(ranks!!.size, 51)
                        var idx = -1
                        for (i in range) {
                            val user = ranks.getOrNull(i)
                            if (user != null) {
                                if (user.userId == userInfo?.userId) {
                                    // If the current user appears again at index 7, idx becomes 7;
                                    // other entries keep their list index as userRank.
                                    idx = i
                                } else {
                                    user.userRank = i
                                    collect.add(user)
                                }
                            }
                        }
                        LearnTime(rank.staySeconds, idx, collect)
                    } else {
                        LearnTime(0, -1, ranks?.take(50))
                    }
                }catch (e : Exception){
                    LearnTime(0,-1,ranks?.take(50))
                }
            }.toList())
        }
    }


}
