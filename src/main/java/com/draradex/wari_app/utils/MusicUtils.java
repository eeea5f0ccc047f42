package com.draradex.wari_app.utils;

/**
 * Classe d'utilitaires pour le média Player
 */
public class MusicUtils
{

    public static final int MAX_PROGRESS = 10000;

    public MusicUtils() { }

    /**
     * Permettre de représenter une durée de millièmes de secondes
     * par une durée en secondes, minutes ou heures
     **/
    public String milliSecondsToTimer(long ms)
    {
        String finalTimerString = "";
        String secondsString = "";

        // Nombre d'heures
        int hours = (int)(ms / (1000 * 60 * 60));
        // Nombre de minutes
        int minutes = (int)(ms % (1000 * 60 * 60)) / (1000 * 60);
        // Nombre de secondes
        int seconds = (int)((ms % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Ajouter les heures si celles-ci sont différentes de zéro
        if (hours > 0)
        {
            finalTimerString = hours+":";
        }

        if (seconds < 10)
        {
            secondsString = "0"+seconds;
        }
        else
        {
            secondsString = ""+seconds;
        }

        finalTimerString = finalTimerString+minutes+":"+secondsString;

        return finalTimerString;
    }

    /**
     * Permet de récupérer l'indice de la progression actuelle
     * par rapport à la durée totale
     **/
    public int getProgressSeekBar(long currentDuration, long totalDuration)
    {
        Double percentage = Double.valueOf(0);

        // Example: 30000 of 120000 gives 2500 out of MAX_PROGRESS. A totalDuration of 0 gives NaN
        // or Infinity, which intValue turns into 0 or Integer.MAX_VALUE.
        percentage = ((double) currentDuration / (double) totalDuration) * MAX_PROGRESS;

        return percentage.intValue();
    }

    /**
     * Permet de changer la durée sur la barre d'avancement
     ***/
    public int progressToTimer(int progress, int totalDuration)
    {
        int currentDuration = 0;
        // Total is cut to whole seconds first, so the result is always a multiple of 1000.
        // Example: progress 2500 of total 120500 gives 120 s, then 30, then 30000.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress) / MAX_PROGRESS) * totalDuration);

        return currentDuration * 1000;
    }
}
