/*
 * Gate screen: the back key does nothing, and tapping Done records a flag in the private
 * "Permissions" preferences, then opens Applist_Activity and closes this screen.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

public class Pemission_Activity extends AppCompatActivity {

    public Button doneButton;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Left empty, so the back key is ignored and the Done button is the only way off this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pemission_);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        prefs = getSharedPreferences("Permissions", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        doneButton = (Button) findViewById(R.id.permission_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Any code that reads this flag must use the same "permission_deone" key. commit
                // writes the value at once, so the apply that follows has nothing new to write.
                prefsEditor.putBoolean("permission_deone",true);
                prefsEditor.commit();
                prefsEditor.apply();
                Intent mInent = new Intent(Pemission_Activity.this, Applist_Activity.class);
                startActivity(mInent);
                // Finished so that pressing back from the app list does not return here.
                finish();

            }
        });
    }

}
