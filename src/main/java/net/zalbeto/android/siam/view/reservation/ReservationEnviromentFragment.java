/*
 * Shows a reservation screen where the user picks an environment from a spinner and a day on a
 * calendar, then sees that day's hourly slots marked available or unavailable. On view creation it
 * binds views, sets up the schedule list and fetches environments; those with some availability
 * fill the spinner, and choosing an environment or a date requests that day's reservations. The
 * response goes through getDay, which picks the environment's opening intervals for the weekday,
 * and then listHours, which expands each interval into one-hour slots and marks those already
 * reserved or already past. The fields environment and dayRequest hold the current selection and
 * the pending day request, shared by the listeners and callbacks. Tapping an available slot
 * records the date and hour on the environment, hands it to the host activity when it supports
 * that, and replaces this screen with ReservationFragment.
 */
package net.zalbeto.android.siam.view.reservation;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.reservation.Availability;
import net.zalbeto.android.siam.object.reservation.EnvironmentObject;
import net.zalbeto.android.siam.object.reservation.ItemAvailability;
import net.zalbeto.android.siam.object.reservation.ReservedTime;
import net.zalbeto.android.siam.request.Environment;
import net.zalbeto.android.siam.request.retrofit.ApiClient;

public class ReservationEnviromentFragment extends Fragment {
    private static final String EXTRA_ENVIROMENT_INDEX = "extra_enviroment_index";

    @BindView(R.id.spinner_environment)
    Spinner spinner_environment;

    @BindView(R.id.calendar_view)
    MaterialCalendarView calendar_view;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewSchedule;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.text_empty)
    TextView textEmpty;

    @BindView(R.id.text_empty_date)
    TextView textEmptyDate;


    @BindView(R.id.layout_content)
    ViewGroup layout_content;

    @BindView(R.id.view_schedule)
    TextView view_schedule;


    /**
     * Created in onViewCreated, so it is rebuilt whenever the view is recreated; getDay clears it
     * and listHours fills it.
     */
    ScheduleAdapter adapterSchedule;

    /**
     * Set in onCreate only when the host activity implements ActivityDataHolderEnvironment;
     * otherwise it stays null and slot taps skip handing over the selection.
     */
    ActivityDataHolderEnvironment activityDataHolderEnvironment;

    /**
     * The environment picked in the spinner; while it is null, the date listener shows a prompt
     * instead of loading slots.
     */
    EnvironmentObject environment;

    /**
     * Handle of the latest day request, kept so a newer request or onDestroyView can dispose it.
     */
    Disposable dayRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof ActivityDataHolderEnvironment){
            activityDataHolderEnvironment = (ActivityDataHolderEnvironment)getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_enviroment, container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding has to come first, because every annotated view field below is null until it
        // runs.
        ButterKnife.bind(this,view);
        adapterSchedule = new ScheduleAdapter();
        recyclerViewSchedule.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewSchedule.setAdapter(adapterSchedule);

        // Starts on today's date, which environmentChange later reads as the day to load.
        calendar_view.setSelectedDate(new Date());
        calendar_view.setOnDateChangedListener((widget, date, selected) -> {
            if (environment != null){
                Calendar calendar = date.getCalendar();
                // DAY_OF_WEEK runs from Calendar.SUNDAY (1) to Calendar.SATURDAY (7), the
                // constants getDay switches on; a Monday gives 2.
                int day = calendar.get(Calendar.DAY_OF_WEEK);

                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                String formateD =  format2.format(calendar.getTime());
                getAvaibilityDay(environment.getId(),formateD, day);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(getResources().getString(R.string.chose_environment));
                builder.setPositiveButton(getResources().getString(R.string.ok),null);
                builder.show();
            }
        });

        // Environments are requested only after the views are bound, since the response fills the
        // spinner.
        getEnvironments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending day request keeps its callbacks from touching views that no longer
        // exist.
        if (dayRequest != null){
            dayRequest.dispose();
        }
    }


    /**
     * Loads the reservations for one environment and date, then builds the slots for the given
     * weekday on the main thread. Any earlier request is disposed first, so a slow response for a
     * previous selection cannot arrive later and overwrite the current schedule. The list is
     * hidden and the progress bar shown until the response comes.
     */
    private void getAvaibilityDay(int environmentId, String date, int day){
        if (dayRequest != null){
            dayRequest.dispose();
        }
        recyclerViewSchedule.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        view_schedule.setVisibility(View.VISIBLE);
        dayRequest = ApiClient.getClient(getContext()).create(Environment.class)
                .getEnvironmentDayReservation(environmentId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<ReservedTime>>() {
                    @Override
                    public void onSuccess(List<ReservedTime> reservedTimes) {
                        textEmptyDate.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        getDay(day,reservedTimes, date);
                        recyclerViewSchedule.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError",e.toString());
                        textEmptyDate.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Picks the environment's opening intervals for a Calendar.DAY_OF_WEEK value; for example
     * Calendar.WEDNESDAY (4) selects getWednesday(). The adapter is cleared once here because
     * listHours appends to it, so each interval of the day adds its slots after the previous
     * one's. A null or empty list for that day leaves the schedule empty.
     */
    private void getDay(int day, List<ReservedTime> reservedTimes, String dateFormated){
        ArrayList<ItemAvailability> itemAvailabilityArrayList = new ArrayList<>();
        switch (day){
            case Calendar.MONDAY:
                itemAvailabilityArrayList = environment.getAvailability().getMonday();
                break;
            case Calendar.TUESDAY:
                itemAvailabilityArrayList = environment.getAvailability().getTuesday();
                break;
            case Calendar.WEDNESDAY:
                itemAvailabilityArrayList = environment.getAvailability().getWednesday();
                break;
            case Calendar.THURSDAY:
                itemAvailabilityArrayList = environment.getAvailability().getThursday();
                break;
            case Calendar.FRIDAY:
                itemAvailabilityArrayList = environment.getAvailability().getFriday();
                break;
            case Calendar.SATURDAY:
                itemAvailabilityArrayList = environment.getAvailability().getSaturday();
                break;
            case Calendar.SUNDAY:
                itemAvailabilityArrayList = environment.getAvailability().getSunday();
                break;
        }
        if (  itemAvailabilityArrayList != null && itemAvailabilityArrayList.size()>0  ){
            adapterSchedule.clear();
            for (  ItemAvailability itemAvailability: itemAvailabilityArrayList  ){
                listHours(itemAvailability.getStart(), itemAvailability.getEnd(), reservedTimes, dateFormated);
            }
        }else{
            adapterSchedule.clear();
        }
    }


    /**
     * Creates the fragment with the given int stored in its arguments under
     * EXTRA_ENVIROMENT_INDEX.
     */
    public static Fragment newInstance(int environments){
        Bundle args = new Bundle();
        args.putInt(EXTRA_ENVIROMENT_INDEX, environments);
        Fragment fragment = new ReservationEnviromentFragment();
        fragment.setArguments(args);
        return fragment;
    }


   /**
    * Spinner adapter of environment names, rebuilt on each setAdapter call.
    */
   ArrayAdapter<String> adapter;
    /**
     * Fills the spinner with environment names in the same order as list, so a spinner position
     * indexes list directly. It does nothing once the fragment is no longer added, because the
     * network response can arrive after that. A null or empty list hides the content area and
     * shows the no-environments message instead.
     */
    private void setAdapter(List<EnvironmentObject> list){
        if (isAdded()){
            if (list != null && list.size() > 0) {

                ArrayList<String> nameList = new ArrayList<>();
                for (EnvironmentObject e : list){
                    nameList.add(e.getName());
                }

                adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_connection_target, nameList);
                adapter.setDropDownViewResource(R.layout.spinner_item_connection_target);
                spinner_environment.setAdapter(adapter);
                spinner_environment.setSelection(0);
                spinner_environment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Each selection replaces the current environment and reloads slots for
                        // the date now selected on the calendar.
                        environment = list.get(position);
                        environmentChange();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

            } else {
                textEmpty.setVisibility(View.VISIBLE);
                textEmpty.setText(R.string.no_environments_for_reservation);
                layout_content.setVisibility(View.GONE);
            }

        }
    }



    /**
     * Reloads slots for the calendar's selected date in the current environment, formatting the
     * date and weekday the same way as the date listener.
     */
    private void environmentChange(){
        Calendar calendar = calendar_view.getSelectedDate().getCalendar();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        String formateD =  format2.format(calendar.getTime());
        getAvaibilityDay(environment.getId(),formateD, day);
    }

    /**
     * Parses reservation timestamps that carry milliseconds and a zone offset; parseDate reuses
     * this one instance.
     */
    SimpleDateFormat timezoneFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    /**
     * Returns null when the text does not match the pattern, because the ParseException is
     * swallowed.
     */
    private Date parseDate(String dateString){
        Date date = null;
        try{
           date = timezoneFormat.parse(dateString);
        }catch (ParseException e){
        }
        return date;
    }

    /**
     * Tells whether calendarToCompare falls strictly between two whole hours of today, allowing a
     * range that crosses midnight. When the end hour is before the start, the range is shifted:
     * with 22 and 2, a time of 23:30 is after 02:00 today, so the end moves to 02:00 tomorrow and
     * the result is true; a time of 01:00 instead moves the start to 22:00 yesterday, also true.
     * Seconds and milliseconds come from the current time, since only the hour and minute are set.
     */
    boolean isTimeBetweenTwoHours(int horaInicio, int horaFin, Calendar calendarToCompare){
        boolean valid = false;

        Calendar calendarInicio = Calendar.getInstance();
        //Establecemos la hora indicada
        calendarInicio.set(Calendar.HOUR_OF_DAY, horaInicio);

        //Establecemos los minutos a 0
        calendarInicio.set(Calendar.MINUTE, 0);

        Calendar calendarFin = Calendar.getInstance();
        //Establecemos la hora indicada
        calendarFin.set(Calendar.HOUR_OF_DAY, horaFin);

        //Establecemos los minutos a 0
        calendarFin.set(Calendar.MINUTE, 0);

        if(calendarFin.before(calendarInicio)) {
            //Si la hora final es anterior a la hora de comienzo tenemos que decidir si la hora es anterior o posterior al cambio de día
            if(calendarToCompare.after(calendarFin))
                calendarFin.add(Calendar.DATE, 1);
            else
                calendarInicio.add(Calendar.DATE, -1);
        }
        valid = calendarToCompare.after(calendarInicio) && calendarToCompare.before(calendarFin);
        return valid;
    }



    /**
     * Expands one opening interval into one-hour slots labelled HH:mm and appends them to the
     * adapter. A slot is unavailable when its label is in listHourInvalid, which collects hours
     * already past today and hours covered by reservedTimes; matching uses the HH:mm text alone.
     * The end hour counts as a slot: an interval from 8 to 10 yields 08:00, 09:00 and 10:00.
     */
    private void listHours(float interval_star,float interval_end, List<ReservedTime> reservedTimes, String dateFormated){
        ArrayList<ItemHourState> list_hour = new ArrayList<ItemHourState>();
        ArrayList<String> listHourInvalid = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            SimpleDateFormat formatoo = new SimpleDateFormat("yyyy-MM-dd");
            // dateFormated is the yyyy-MM-dd text built by the caller, so this pattern matches it.
            Date date =  formatoo.parse(dateFormated);

            Calendar calendarToDay = Calendar.getInstance();
            int dayToDay    = calendarToDay.get(Calendar.DAY_OF_MONTH);
            int monthToDay  = calendarToDay.get(Calendar.MONTH);
            int yearToDay   = calendarToDay.get(Calendar.YEAR);


            Calendar calendarSelectedDate = Calendar.getInstance();
            calendarSelectedDate.setTime(date);
            // The selected day starts at 00:00 so the loop below can step through it hour by hour.
            calendarSelectedDate.set(Calendar.HOUR, 0);
            calendarSelectedDate.set(Calendar.MINUTE, 0);

            SimpleDateFormat formatoo2 = new SimpleDateFormat("dd/MM/yyyy");

            //Quitamos una hora
            calendarToDay.add(Calendar.HOUR,-1);

            // For today, every hour from 00:00 that starts before one hour ago is marked past: at
            // 14:20 the bound is 13:20, so 00:00 through 13:00 become unavailable and 14:00 stays
            // free.
            if (      (calendarSelectedDate.get(Calendar.DATE) == dayToDay)   &&  (calendarSelectedDate.get(Calendar.MONTH) == monthToDay)  &&  (calendarSelectedDate.get(Calendar.YEAR) == yearToDay )    ){
                while (calendarSelectedDate.before(calendarToDay)){
                    listHourInvalid.add(format.format(calendarSelectedDate.getTime()));
                    calendarSelectedDate.add(Calendar.HOUR, 1);
                }
            }else if (calendarSelectedDate.before(calendarToDay)) {
                view_schedule.setVisibility(View.GONE);
                String date_shot = formatoo2.format(date);
                textEmptyDate.setVisibility(View.VISIBLE);
                String message =  getString(R.string.the_day) + date_shot + getString(R.string.unavailability_date);
                textEmptyDate.setText(message);
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        //Mark hour not valid
        for (ReservedTime reservedTime : reservedTimes){
            Calendar calendarInit = Calendar.getInstance();
            Date dateInit = parseDate(reservedTime.getStartDate());
            calendarInit.setTime(dateInit);

            Calendar calendarEnd = Calendar.getInstance();
            Date dateEnd = parseDate(reservedTime.getEndDate());
            calendarEnd.setTime(dateEnd);

            String dateString = format.format(calendarInit.getTime());
            listHourInvalid.add(dateString);
            calendarInit.set(Calendar.MINUTE,0);
            calendarEnd.set(Calendar.MINUTE,0);

            while (calendarInit.before(calendarEnd)){
                calendarInit.add(Calendar.HOUR,1);
                String dateString2 = format.format(calendarInit.getTime());
                listHourInvalid.add(dateString2);
            }

            String dateString3 = format.format(calendarEnd.getTime());
            // The end label is skipped only when it equals the start label, as for a reservation
            // that starts and ends at the same whole hour.
            if (!dateString3.equals(dateString)){
                listHourInvalid.add(dateString3);
            }
        }


        // Slot times are built on today's date; only their HH:mm labels are kept, and the selected
        // day travels separately in dateFormated.
        Calendar calendarInit = Calendar.getInstance();
        //Parámetro donde se indica la hora
        calendarInit.setTime(new Date());
        calendarInit.set(Calendar.HOUR_OF_DAY, (int) interval_star);
        //Se fijan lo minutos a 0,si no está todo aleatorio
        calendarInit.set(Calendar.MINUTE, 0);
        //Hora final a la que se llegara
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(new Date());
        calendarEnd.set(Calendar.HOUR_OF_DAY, (int) interval_end);
        calendarEnd.set(Calendar.MINUTE, 0);
        // Adding 60 minutes makes the end hour a slot too. With an end hour of 23 the bound
        // becomes 00:00 of the next day, and the loop still stops after 23:00.
        calendarEnd.add(Calendar.MINUTE, 60);

        //Mientras la hora inicial sea menor que la final se agrega un item
        while (calendarInit.getTime().before(calendarEnd.getTime())){
            //Respaldamos la hora actual en formato hora y minutos
            String dateString = format.format(calendarInit.getTime());
            //Le añadimos una hora a le hora inicial
            calendarInit.add(Calendar.MINUTE, 60);
            ItemHourState item = new ItemHourState();
            item.setInterval(dateString);
            //Si la hora respaldad en STRING se encuentra en la lista
            if (listHourInvalid.contains(dateString)) {
                item.setAvailable(false);
            }else{
                item.setAvailable(true);
            }
            item.setDateSelected(dateFormated);
            //Añadimos el item a la lisat
            list_hour.add(item);
        }

        // A trailing 00:00 slot is dropped. An end hour of 24, for example, rolls the bound to
        // 01:00 of the next day, so the loop's last slot is 00:00.
        ItemHourState itemHourState = list_hour.get(list_hour.size()-1);

        if (itemHourState.getInterval().equals("00:00")){
            list_hour.remove(list_hour.size()-1);
        }
        // setList appends, so slots from several intervals of one day build up in order until
        // getDay clears the adapter again.
        adapterSchedule.setList(list_hour);
    }

    /**
     * One hourly slot: its HH:mm label, whether it can be booked, and the yyyy-MM-dd day it
     * belongs to, which is passed on when the slot is tapped.
     */
    class ItemHourState{
        String interval;
        boolean available;
        String dateSelected;

        public String getDateSelected() {
            return dateSelected;
        }

        public void setDateSelected(String dateSelected) {
            this.dateSelected = dateSelected;
        }

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }
    }


    /**
     * Shows the slots built by listHours; its list is created once in the constructor and then
     * changed only in place by clear and setList.
     */
    class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleHolder>{
        ArrayList<ItemHourState> list;

        ScheduleAdapter() {
            list = new ArrayList<>();
        }

        /**
         * Appends rather than replaces, then redraws the whole list.
         */
        public void setList(ArrayList<ItemHourState> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        void clear(){
            if (list != null){
                this.list.clear();
                notifyDataSetChanged();
            }
        }

        @NonNull
        @Override
        public ScheduleHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View row = inflater.inflate(R.layout.item_schedule_environment, parent,false);
            return new ScheduleHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull final ScheduleHolder holder, int pos) {
            // The first row gets top-corner backgrounds, and the other rows get back the
            // backgrounds saved when the holder was created. A recycled holder that once showed
            // row 0 would otherwise keep the top shape.
            if (pos == 0){
                holder.invoronmentHour.setBackground(getResources().getDrawable(R.drawable.shape_schedule_top));
                holder.invoronmentAvailibity.setBackground(getResources().getDrawable(R.drawable.shap_item_schedule_top_right));
            }else{
                holder.invoronmentHour.setBackground(holder.hourBackground);
                holder.invoronmentAvailibity.setBackground(holder.availabilityBackground);
            }
            holder.invoronmentHour.setText(list.get(pos).getInterval());

            String  available = "";
            if (list.get(pos).isAvailable()){
                available  = getResources().getString(R.string.available);
                holder.invoronmentHour.setTextColor(getResources().getColor(R.color.background_blue_siam));
                holder.invoronmentAvailibity.setTextColor(getResources().getColor(R.color.background_blue_siam));

                // The listener reads the slot at pos when it is tapped, so it stays tied to the
                // position the row was bound at.
                holder.view_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activityDataHolderEnvironment != null){
                            // The chosen date and hour are written onto the shared environment
                            // before it goes to the activity. The reservation form then replaces
                            // this screen in a back-stack entry, so pressing back returns here.
                            environment.setDateSelected(list.get(pos).getDateSelected());
                            environment.setHourSelected(list.get(pos).getInterval());
                            activityDataHolderEnvironment.setDataEnvironment(environment);
                        }

                        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right,  R.anim.slide_out_left, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                                .replace(R.id.fragment_content_reservation, new ReservationFragment(), ReservationFragment.class.getName())
                                .addToBackStack(null).commit();
                    }
                });

            }else{
                available = getResources().getString(R.string.unavailable);
                holder.invoronmentHour.setTextColor(getResources().getColor(R.color.gray));
                holder.invoronmentAvailibity.setTextColor(getResources().getColor(R.color.gray));

                holder.invoronmentHour.setTypeface(holder.invoronmentHour.getTypeface(), Typeface.NORMAL);
                holder.invoronmentAvailibity.setTypeface(holder.invoronmentHour.getTypeface(), Typeface.NORMAL);
                // Holders are recycled, so the listener must be cleared; otherwise a row that was
                // available before would stay tappable.
                holder.view_time.setOnClickListener(null);
            }
            holder.invoronmentAvailibity.setText(available);
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size():0;
        }

        class ScheduleHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.view_time)
            View view_time;

            @BindView(R.id.invoronment_hour)
            TextView invoronmentHour;

            @BindView(R.id.invoronment_availibity)
            TextView invoronmentAvailibity;

            Drawable hourBackground;

            Drawable availabilityBackground;

            ScheduleHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                // The layout's own backgrounds are captured once, before onBindViewHolder replaces
                // them, so rows after the first can be reset to them.
                hourBackground = invoronmentHour.getBackground();
                availabilityBackground = invoronmentAvailibity.getBackground();
            }
        }
    }


    /**
     * Fetches all environments, keeps those for which Availability.hasSomeAvailability is true,
     * and hands them to setAdapter. A null or empty response passes null, and a response where
     * none qualify passes an empty list; setAdapter shows the empty message in both cases. Errors
     * are only logged.
     */
    private void getEnvironments(){
        ApiClient.getClient(getContext()).create(Environment.class)
                .getEnvironment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<EnvironmentObject>>() {
                    @Override
                    public void onSuccess(List<EnvironmentObject> allEnvironmentObjects) {
                        List<EnvironmentObject> allEnvironmentObjectsAvailable = null;
                        if (allEnvironmentObjects != null && allEnvironmentObjects.size()>0){
                            allEnvironmentObjectsAvailable = new ArrayList<>();
                            for (EnvironmentObject item : allEnvironmentObjects){
                                if (Availability.hasSomeAvailability(item.getAvailability())){
                                    allEnvironmentObjectsAvailable.add(item);
                                }
                            }
                        }
                        setAdapter(allEnvironmentObjectsAvailable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError",e.toString());
                    }
                });
    }

}
