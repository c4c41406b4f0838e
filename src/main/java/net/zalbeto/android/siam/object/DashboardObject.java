package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.DashboardPojo;
import br.ind.siam.dto.v1_0_0.TudoBemPojo;
import br.ind.siam.dto.v1_0_0.TudoBemVigenciaPojo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.zalbeto.android.siam.model.Dashboard;

/**
 * Parameters are built once from the pojo's tudoBens in the constructor, so later changes to that
 * list are not reflected in getParameters.
 */
public class DashboardObject implements Dashboard, Cloneable {

    private final DashboardPojo             pojo;
    private final List<Parameter>           parameterList;

    /**
     * One day-of-week mask serves the whole dashboard. It is taken from the first TudoBem's
     * vigencia, or created with dia 0 (no days checked) when the list is null or empty.
     */
    private TudoBemVigenciaPojo             tudoBemVigenciaPojo;

    public DashboardObject(DashboardPojo pojo) {
        this.parameterList = new ArrayList<>();
        this.pojo = pojo;
        if (this.pojo.getTudoBens() == null || this.pojo.getTudoBens().isEmpty()) {
            this.tudoBemVigenciaPojo = new TudoBemVigenciaPojo();
            this.tudoBemVigenciaPojo.setDia(0);
        } else {
            for (TudoBemPojo tudoBemPojo : this.pojo.getTudoBens()) {
                // Only the first entry's vigencia is kept; the vigencia objects of later entries
                // are never read.
                if (this.tudoBemVigenciaPojo == null) {
                    this.tudoBemVigenciaPojo = tudoBemPojo.getVigencia();
                }
                parameterList.add(new DashboardParameterObject(tudoBemPojo));
            }
        }
    }

    @Override
    public Integer getId() {
        return pojo.getId();
    }

    @Override
    public String getName() {
        return pojo.getNome();
    }

    @Override
    public List<Parameter> getParameters() {
        return parameterList;
    }

    @Override
    public void setName(String name) {
        pojo.setNome(name);
    }

    @Override
    public void setId(Integer id) {
        pojo.setId(id);
    }

    @Override
    public boolean isAlRight() {
        // A missing evaluation is stored back as false, so this getter also writes to the pojo.
        if (pojo.getAvaliacao() == null) {
            pojo.setAvaliacao(false);
        }
        return pojo.getAvaliacao();
    }

    @Override
    public boolean isSundayChecked() {
        // A day counts as checked only when all of that day's bits are present in dia.
        return
            (this.tudoBemVigenciaPojo.getDia() & Parameter.Days.SUNDAY.value)
                ==
            Parameter.Days.SUNDAY.value
            ;
    }

    @Override
    public boolean isMondayChecked() {
        return (this.tudoBemVigenciaPojo.getDia() & Parameter.Days.MONDAY.value)
                == Parameter.Days.MONDAY.value;
    }

    @Override
    public boolean isTuesdayChecked() {
        return (this.tudoBemVigenciaPojo.getDia() & Parameter.Days.TUESDAY.value)
                == Parameter.Days.TUESDAY.value;
    }

    @Override
    public boolean isWednesdayChecked() {
        return (this.tudoBemVigenciaPojo.getDia() & Parameter.Days.WEDNESDAY.value)
                == Parameter.Days.WEDNESDAY.value;
    }

    @Override
    public boolean isThursdayChecked() {
        return (this.tudoBemVigenciaPojo.getDia() & Parameter.Days.THURSDAY.value)
                == Parameter.Days.THURSDAY.value;
    }

    @Override
    public boolean isFridayChecked() {
        return (this.tudoBemVigenciaPojo.getDia() & Parameter.Days.FRIDAY.value)
                == Parameter.Days.FRIDAY.value;
    }

    @Override
    public boolean isSaturdayChecked() {
        return (this.tudoBemVigenciaPojo.getDia() & Parameter.Days.SATURDAY.value)
                == Parameter.Days.SATURDAY.value;
    }

    @Override
    public void setSundayChecked(boolean isChecked) {
        if (isChecked) {
            addDayValue(Parameter.Days.SUNDAY.value);
        } else {
            removeDayValue(Parameter.Days.SUNDAY.value);
        }
    }

    @Override
    public void setMondayChecked(boolean isChecked) {
        if (isChecked) {
            addDayValue(Parameter.Days.MONDAY.value);
        } else {
            removeDayValue(Parameter.Days.MONDAY.value);
        }
    }

    @Override
    public void setTuesdayChecked(boolean isChecked) {
        if (isChecked) {
            addDayValue(Parameter.Days.TUESDAY.value);
        } else {
            removeDayValue(Parameter.Days.TUESDAY.value);
        }
    }

    @Override
    public void setWednesdayChecked(boolean isChecked) {
        if (isChecked) {
            addDayValue(Parameter.Days.WEDNESDAY.value);
        } else {
            removeDayValue(Parameter.Days.WEDNESDAY.value);
        }
    }

    @Override
    public void setThursdayChecked(boolean isChecked) {
        if (isChecked) {
            addDayValue(Parameter.Days.THURSDAY.value);
        } else {
            removeDayValue(Parameter.Days.THURSDAY.value);
        }
    }

    @Override
    public void setFridayChecked(boolean isChecked) {
        if (isChecked) {
            addDayValue(Parameter.Days.FRIDAY.value);
        } else {
            removeDayValue(Parameter.Days.FRIDAY.value);
        }
    }

    @Override
    public void setSaturdayChecked(boolean isChecked) {
        if (isChecked) {
            addDayValue(Parameter.Days.SATURDAY.value);
        } else {
            removeDayValue(Parameter.Days.SATURDAY.value);
        }
    }

    /**
     * Returns the raw mask sum, the same value that the day setters update.
     */
    @Override
    public Integer getSumCheckedDays() {
        return tudoBemVigenciaPojo.getDia();
    }

    /**
     * Sets the day's bits; checking a day that is already checked changes nothing.
     */
    private void addDayValue(int dayValue) {
        Integer days = tudoBemVigenciaPojo.getDia() | dayValue;
        tudoBemVigenciaPojo.setDia(days);
    }

    /**
     * Clears the day's bits; unchecking a day that is not checked changes nothing.
     */
    private void removeDayValue(int dayValue) {
        Integer days = tudoBemVigenciaPojo.getDia() & ~dayValue;
        tudoBemVigenciaPojo.setDia(days);
    }

    /**
     *  This method compares the current day of the week to see if it finds a corresponding
     *  value inside the dia sum value
     *
     *  @see DashboardObject#tudoBemVigenciaPojo
     *  @see DashboardObject#pojo
     *
     *  @return  true if it finds a match, false otherwise
     *
     */
    @Override
    public boolean isWithinValidity() {
        // Uses the default time zone and locale. DAY_OF_WEEK is always 1 to 7, so the default
        // branch is never taken.
        Calendar calendar = Calendar.getInstance();
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return isSundayChecked();

            case Calendar.MONDAY:
                return isMondayChecked();

            case Calendar.TUESDAY:
                return isTuesdayChecked();

            case Calendar.WEDNESDAY:
                return isWednesdayChecked();

            case Calendar.THURSDAY:
                return isThursdayChecked();

            case Calendar.FRIDAY:
                return isFridayChecked();

            case Calendar.SATURDAY:
                return isSaturdayChecked();

            default:
                return false;
        }
    }

    @Override
    public DashboardObject clone() throws CloneNotSupportedException {
        // The copy is rebuilt from the same pojo, so name, id and evaluation changes are shared.
        // Day choices are shared through the first TudoBem's vigencia, except when tudoBens is
        // null: the copy then starts with dia 0.
        super.clone();
        return new DashboardObject(pojo);
    }
}
