/*
 * Shows a series of forecast map images for one fixed model, region, field and run time, and lets
 * the user step through lead times with a seek bar while keeping zoom. onCreateView subscribes to
 * two interactor streams, one for download progress and one for the finished image list, and then
 * starts the download on a background thread. A progress value of -1 leaves the screen, any other
 * value moves the bar, and the image list fills the viewer and sets the seek bar range. The seek
 * bar listener reads imageList, which the image stream replaces, and rebuilds the lead-time label
 * from the run time. doBack, reached from the back button or through IOnBackPressed, swaps this
 * screen out for MainFragment.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.databinding.FragmentForecastSpecialBinding;

public class ForecastSpecialFragment extends Fragment implements IOnBackPressed {

    FragmentForecastSpecialBinding binding;
    Context context;
    Interactor interactor;
    /**
     * Frames in seek-bar order: seek bar position i shows element i. It starts empty and the image
     * stream replaces it as a whole.
     */
    List<Bitmap> imageList = new ArrayList<>();
    /**
     * Slot 0 holds the progress subscription and slot 1 the image subscription.
     */
    Disposable[] disposables = new Disposable[2];

    private static final String[] cosmoModelsName = new String[]{"COSMO-Ru6ENA", "COSMO-RuBy2ETR", "COSMO-Ru1.0M"};
    private static final String[] cosmoModelsUrl = new String[]{"cosmo6", "cosmo2etr", "cosmo1msk"};
    private static final String[] RegionName = new String[]{"Новая Москва", "Московская область", "ЦФО", "ЕТР", "Европа", "Северная Евразия"};
    private static final String[] RegionUrl = new String[]{"fm_NewMoscow_", "fm_MosReg_", "fm_CFO_", "fm_ETR_", "fm_Europe_", "fm_SNG_"};
    private static final String[] dataName = new String[]{"Осадки, облачность за 1 ч.", "Осадки, облачность за 3 ч.",
            "Ветер", "Порывы ветра", "Прирост снега за 24 ч.", "Явления", "Высота снега", "Фазы осадков"};
    private static final String[] dataUrl = new String[]{"PMSL+Prec01h+CLCM_", "PMSL+Prec03h+CLCM_",
            "PMSL+VMAX10m3h+wind10m_", "PMSL+VMAX10m1h+wind10m_", "Phenomena_", "HSnow_", "Prec12h+Phase_"};
    /**
     * Lead-time suffixes passed with the request: forty three-hour steps, each written as three
     * digits.
     */
    private static final String[] hours120 = new String[]{"003", "006", "009", "012", "015", "018", "021", "024",
            "027", "030", "033", "036", "039", "042", "045", "048", "051", "054", "057", "060", "063", "066", "069",
            "072", "075", "078", "081", "084", "087", "090", "093", "096", "099", "102", "105", "108", "111", "114",
            "117", "120"
    };
    private static final String[] hours120_24 = new String[]{"024", "027", "030", "033", "036", "039", "042", "045",
            "048", "051", "054", "057", "060", "063", "066", "069", "072", "075", "078", "081", "084", "087", "090",
            "093", "096", "099", "102", "105", "108", "111", "114", "117", "120"
    };
    private static final String[] hours48 = new String[]{"001", "002", "003", "004", "005", "006", "007", "008", "009",
            "010", "011", "012", "013", "014", "015", "016", "017", "018", "019", "020", "021", "022", "023", "024",
            "025", "026", "027", "028", "029", "030", "031", "032", "033", "034", "035", "036", "037", "038", "039",
            "040", "041", "042", "043", "044", "045", "046", "047", "048"
    };

    /**
     * Returns true after doBack, which reports through IOnBackPressed that the press was handled.
     */
    @Override
    public boolean onBackPressed() {
        doBack();
        return true;
    }

    /**
     * Hides the viewer, then in one transaction removes this fragment by its tag and shows
     * MainFragment. If no MainFragment exists, it creates one in fragment_container under the tag
     * MainFragment. The slide animations are set before the remove and the add, so they apply to
     * both.
     */
    private void doBack() {
        binding.photoView.setVisibility(View.GONE);

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        Fragment fragmentForecastSpecial = fragmentManager.findFragmentByTag("ForecastSpecialFragment");
        if (fragmentForecastSpecial != null) fragmentTransaction.remove(fragmentForecastSpecial);

        Fragment fragmentMain = fragmentManager.findFragmentByTag("MainFragment");
        if (fragmentMain == null) {
            fragmentTransaction.add(R.id.fragment_container, new MainFragment(), "MainFragment");
        } else fragmentTransaction.show(fragmentMain);

        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so imageList and the subscription
        // array survive a view rebuild.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each new view of this retained screen subscribes again.
        for (Disposable disposable : disposables)
            if (disposable != null) disposable.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentForecastSpecialBinding.inflate(getLayoutInflater());
        context = requireContext();

        binding.buttonBack.setOnClickListener(view -> { doBack(); });

        // The interactor comes from the App object, so the request made below and the streams
        // subscribed here use the same instance.
        interactor = ((App) requireActivity().getApplicationContext()).getInteractor();

        // currentDate becomes the forecast run time below; changeDate is a scratch calendar that
        // is reset from it on each label update.
        Calendar currentDate = new GregorianCalendar();
        Calendar changeDate = Calendar.getInstance();
        SimpleDateFormat formatterHourD = new SimpleDateFormat("HH:mm dd");

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Copies the viewer's supplementary matrix before swapping the bitmap and applies
                // it again afterwards, so zoom and pan carry over between frames.
                Matrix mCurrentDisplayMatrix = new Matrix();
                binding.photoView.getSuppMatrix(mCurrentDisplayMatrix);
                binding.photoView.setImageBitmap(imageList.get(i));
                binding.photoView.setSuppMatrix(mCurrentDisplayMatrix);

                // The label time is the run time plus 6 + 3i hours: position 0 gives +6 h and
                // position 4 gives +18 h. The month name comes from Interactor.months, indexed 0
                // to 11 by Calendar.MONTH.
                changeDate.setTimeInMillis(currentDate.getTimeInMillis());
                changeDate.add(Calendar.HOUR_OF_DAY, 3 + 3 + 3 * i);
                binding.textViewRegion.setText(
                        formatterHourD.format(changeDate.getTime()) +
                                Interactor.months[changeDate.get(Calendar.MONTH)]
                );
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // -1 is the signal to leave the screen; any other value is drawn as progress.
        disposables[0] = interactor.getProgressBarObservable().subscribe(p -> {
            if (p == -1) doBack();
            else {
                binding.progressBar.setProgress(p);
                binding.progressBar.invalidate();
            }
        });

        // Hides the progress bar, shows the first frame with the kept matrix and sets the seek bar
        // range to the last index, so forty frames give 0 to 39. The list must hold at least one
        // image, because get(0) is read unconditionally.
        disposables[1] = interactor.getSpecialImagesObservable().subscribe(images -> {
            imageList = images;

            binding.progressBar.setVisibility(View.GONE);
            binding.progressBar.invalidate();

            binding.photoView.setVisibility(View.VISIBLE);
            Matrix mCurrentDisplayMatrix = new Matrix();
            binding.photoView.getSuppMatrix(mCurrentDisplayMatrix);
            binding.photoView.setImageBitmap(imageList.get(0));
            binding.photoView.setSuppMatrix(mCurrentDisplayMatrix);

            binding.seekBar.setProgress(0);
            binding.seekBar.setMax(imageList.size() - 1);

            binding.photoView.invalidate();
        });

        // Indexes into the tables above: the first model, the fifth region and the second data
        // field.
        int model = 0;
        int region = 4;
        int data = 1;

        // Fixed forecast run time
        currentDate.set(Calendar.YEAR, 2023);
        currentDate.set(Calendar.MONTH, Calendar.DECEMBER);
        currentDate.set(Calendar.DAY_OF_MONTH, 15);
        // Hour, minute and second are zeroed so the run starts on the hour; milliseconds are left
        // as they were.
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);

        // The first label shows run time plus 6 hours, the same value the seek bar listener gives
        // for position 0.
        changeDate.setTimeInMillis(currentDate.getTimeInMillis());
        changeDate.add(Calendar.HOUR_OF_DAY, 6);

        binding.textViewRegion.setText(
                formatterHourD.format(changeDate.getTime()) +
                        Interactor.months[changeDate.get(Calendar.MONTH)]
        );

        // The run time goes into the request as ten digits: four for the year, then two each for
        // month, day and hour.
        SimpleDateFormat formatterHour = new SimpleDateFormat("yyyyMMddHH");
        // The request runs on AsyncTask's background executor so the download does not block the
        // main thread. Results come back only through the two subscriptions made above, which are
        // in place before the request starts.
        AsyncTask.execute(() -> {
            interactor.requestSpecialImages(
                    cosmoModelsUrl[model],
                    formatterHour.format(currentDate.getTime()),
                    RegionUrl[region],
                    dataUrl[data],
                    hours120
            );
        });


        return binding.getRoot();
    }
}
