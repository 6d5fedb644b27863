/*
 * Keeps one integer version per table, all starting at zero, in a StateFlow that callers can
 * collect. bumpVersions builds a new array rather than changing the old one in place, because
 * StateFlow drops a value that equals the current one and arrays compare by identity.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ObservedTableVersions(tableCount:Int){

    val tableVersions: MutableStateFlow<IntArray> = MutableStateFlow(IntArray(tableCount))

    suspend fun collect(collector: FlowCollector<IntArray>): kotlin.Nothing {
        tableVersions.collect(collector)
    }

    // Increments the version of every table whose id is in the set
    fun bumpVersions(tableIds:Set<Int>){
        if(tableIds.isEmpty()){
            return
        }
        // update re-runs this block if another thread changed the value in between, so concurrent
        // bumps are not lost. Ids outside 0 until size are ignored.
        tableVersions.update {  it->
            val newVersions = IntArray(it.size)
            val currentVersions = it
            for(i in currentVersions.indices){
                if(tableIds.contains(i)){
                    newVersions[i] = currentVersions[i] +1
                }else{
                    newVersions[i] = currentVersions[i]
                }
            }
            newVersions
        }
    }
}
