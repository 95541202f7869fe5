/*
 * Sends both buttons of the exit screen to one click handler, which tells them apart by view id.
 */
package raldevia.ganeshphotoeditor.ganeshaphotoframe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.ganeshphotoeditor.ganeshaphotoframe.R;

/**
 * Asks whether to leave the app: yes closes it, no goes back to the app list.
 */
public class Exit_Activity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.exit_yes).setOnClickListener(this);
        findViewById(R.id.exit_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_yes:
                // Finishes this activity and those below it in the task that share its affinity.
                finishAffinity();
                break;
            case R.id.exit_no:
                startActivity(new Intent(this, Applist_Activity.class));
                // Finishing here keeps back from returning to this question.
                finish();
                break;
        }
    }
}
