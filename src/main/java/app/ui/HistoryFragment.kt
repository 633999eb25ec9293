/*
 * Shows the signed-in user's history in a RecyclerView, with a switch that chooses between the
 * manga list and the anime list. onResume reads the username and token from shared preferences and
 * requests the history, and HistoryCallback fills the list through this fragment. A single row is
 * removed through removeHistory, which updates the adapter first and then asks the server to
 * delete the entry. The delete-all button goes through a confirm dialog to deleteHistoryByType.
 * onAttach sets context and onViewCreated binds the views, and both must run before the click and
 * adapter callbacks use them.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.HistoryAdapter
import app.history.ui.HistoryAnimeAdapter
import app.html.AppPrefs
import app.html.SessionPrefs
import com.dalvilia.Pojos.History.GecmisAnimeModel
import com.dalvilia.Pojos.History.GecmisMangaModel
import com.dalvilia.Pojos.news.FullRemoveHistoryPojo.RemoveAllHistoryPojo
import com.dalvilia.Pojos.news.HistoryPojo.HistoryPojo
import com.dalvilia.R
import io.ghyeok.stickyswitch.widget.StickySwitch
import listeners.HistoryAdapterListener
import app.dialog.ConfirmDialog
import androidx.appcompat.app.AlertDialog
import api.ApiClient
import androidx.fragment.app.Fragment
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryFragment : Fragment(), HistoryAdapterListener, View.OnClickListener {

    lateinit var stickySwitch: StickySwitch
    private lateinit var recyclerView : RecyclerView
    lateinit var deleteAllButton: Button

    /**
     * Set in onAttach and used by onClick as the owner of the confirm dialog.
     */
    internal lateinit var context : Context


    @JvmField
    var mangaHistory : ArrayList<GecmisMangaModel>? = null
    @JvmField
    var animeHistory : ArrayList<GecmisAnimeModel>? = null
    /**
     * "LEFT" means manga ("MangaBolum") for delete-all; any other value means anime
     * ("AnimeBolum"). removeHistory reads the switch itself, not this field.
     */
    @JvmField
    var switchDirection : String = "LEFT"

    override fun onResume() {
        super.onResume()

        val api = ApiClient.getInstance().getService()

        // AppPrefs holds one shared file name and key pair, so each pair must be assigned just
        // before the getSharedPreferences and getString calls that read it; reordering these lines
        // would read the wrong file or key.
        AppPrefs.prefFileName = "Pref_Username"
        AppPrefs.prefKey = "Pref_Username"
        val usernamePrefs = requireContext().getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE)
        // Concatenating with an empty string gives a non-null String for the request.
        val username = "" + usernamePrefs.getString(AppPrefs.prefKey, "")
        AppPrefs.prefKey = "Pref_Token"
        AppPrefs.prefFileName = "Pref_Token"
        val tokenPrefs = requireContext().getSharedPreferences(AppPrefs.prefFileName,
            Context.MODE_PRIVATE
        )
        val token = "" + tokenPrefs.getString(AppPrefs.prefKey, "")

        // Runs on every resume, so the history is fetched again each time the fragment returns to
        // the foreground.
        api.getHistory("YOUR_API_KEY", "YOUR_API_SECRET", username, token).enqueue(HistoryCallback(this))

    }


    @SuppressLint("UseCompatLoadingForDrawables", "WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        stickySwitch = view.findViewById(R.id.ftHistory_stickySwitch)
        deleteAllButton = view.findViewById(R.id.ftHistory_btn_alldeletehistory)

        recyclerView = view.findViewById(R.id.ftHistory_recyclerView)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL

        // SwitchListener gets the fragment so it can react when the manga/anime side changes.
        stickySwitch.onSelectedChangeListener = SwitchListener(this)
        recyclerView.setLayoutManager(linearLayoutManager)

        deleteAllButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Onay penceresi açılır; kullanıcı onaylarsa seçili türün (manga ya da anime) geçmişi silinir.
        when(view!!.id){
            R.id.ftHistory_btn_alldeletehistory -> {
                // Declared before it is assigned so both lambdas can refer to the dialog; they
                // only run after showDeleteConfirm has returned it.
                lateinit var alert: AlertDialog
                alert = ConfirmDialog.showDeleteConfirm(context,
                    {
                        if( switchDirection == "LEFT"){
                            deleteHistoryByType("MangaBolum")
                        }
                        else{
                            deleteHistoryByType("AnimeBolum")
                        }
                        // Hides the dialog right after the request is queued, without waiting for
                        // the reply.
                        alert.hide()
                    },
                    {
                        alert.hide()
                    })
            }
            else -> {}
        }
    }




    /**
     * The row is dropped from the adapter's backing list and redrawn before the server call, so it
     * stays gone whatever the server answers; position must be a valid index or removeAt throws,
     * and the adapter cast throws if the list holds the other adapter type.
     */
    override fun removeHistory(id: String, type: String, position: Int) {

        if(stickySwitch.direction.name == "LEFT"){
             val adapter = recyclerView.adapter as HistoryAdapter
             adapter.history.removeAt(position)
             adapter.notifyDataSetChanged()
         }
         else{
             val adapter = recyclerView.adapter as HistoryAnimeAdapter
             adapter.items.removeAt(position)
             adapter.notifyDataSetChanged()
         }
        deleteHistoryItem(id)
    }

    override fun onAttach(context: Context) {
        this.context = context
        super.onAttach(context)
    }

    fun onLayoutSizeChanged(width: Int, height: Int) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_history, container, false)

    }


     /**
      * Deletes one entry by its id, using the token and username from SessionPrefs; a toast shows
      * only when the reply body parses and carries a message, and requireContext needs the
      * fragment still attached when the reply arrives.
      */
     fun deleteHistoryItem(gecmisID: String){
         val sessionPrefs = SessionPrefs(requireContext())
        ApiClient.getInstance().getService().deleteHistory("YOUR_API_KEY",
            "YOUR_API_SECRET",
            gecmisID,
            sessionPrefs.getToken(),
            sessionPrefs.getUsername()).enqueue(object : Callback<HistoryPojo>{

            override fun onResponse(call: Call<HistoryPojo>, response: Response<HistoryPojo>) {
                val message = response.body()?.message

                if(message != null){
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<HistoryPojo>, t: Throwable) {
                Toast.makeText(requireContext(), "Geçmiş Bilgisi silinirken bir sorun oldu", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Clears all history of one type on the server; only "MangaBolum" or "AnimeBolum" clear a
     * local list, and any other value is still sent but leaves both lists as they are.
     */
    fun deleteHistoryByType(type: String){
        val sessionPrefs = SessionPrefs(requireContext())
        ApiClient.getInstance().getService().deleteFullHistory("YOUR_API_KEY",
            "YOUR_API_SECRET",
            sessionPrefs.getToken(),
            type,
            sessionPrefs.getUsername()).enqueue(object : Callback<RemoveAllHistoryPojo>{

            override fun onResponse(call: Call<RemoveAllHistoryPojo>, response: Response<RemoveAllHistoryPojo>) {
                val message = response.body()?.message

                // Runs for any reply delivered to onResponse, whatever the message says. The list is
                // detached whichever type was deleted.
                getRecyclerView().adapter = null

                // For example, "MangaBolum" clears mangaHistory and leaves animeHistory untouched.
                if(type == "MangaBolum"){
                    mangaHistory?.clear()
                }
                else if(type == "AnimeBolum"){
                    animeHistory?.clear()
                }



                if(message != null){
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<RemoveAllHistoryPojo>, t: Throwable) {
                Toast.makeText(requireContext(), "Geçmiş Bilgisi sıfırlanırken bir sorun oldu", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Gives callbacks, such as the one in deleteHistoryByType, access to the private list.
     */
    fun getRecyclerView(): RecyclerView {
        return recyclerView
    }
}
