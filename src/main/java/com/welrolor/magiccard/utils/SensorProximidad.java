/*
 * Records proximity readings, keeping every raw value and, separately, each distinct whole-number
 * value seen. tieneSensor becomes true once two distinct values appear, and añadirValor reports
 * whether a reading differs from the first one recorded.
 */
package com.welrolor.magiccard.utils;

import java.util.ArrayList;

public class SensorProximidad {

    private int valorAnterior;
    private int valorActual;
    private int[] listaValoresUnicos;
    private ArrayList<Double> listaValoresTotales;

    public SensorProximidad(){
        // Integer.MIN_VALUE marks that no reading has arrived yet.
        valorAnterior = Integer.MIN_VALUE;
        listaValoresUnicos = new int[0];
        listaValoresTotales = new ArrayList<Double>();
        valorActual = 0;
    }

    public boolean tieneSensor(){
        return (listaValoresUnicos.length >= 2);
    }

    public boolean añadirValor(double valor){
        boolean retorno = false;
        añadirALista(valor);

        // valorAnterior is set only on this first call, so later readings are compared with the
        // first one: readings 5, 0, 5 return false, true, false.
        if(valorAnterior==Integer.MIN_VALUE){
            valorAnterior = valorActual;
        }else if(valorActual==valorAnterior){
            retorno = false;
        }else{
            retorno = true;
        }
        return retorno;
    }

    private void añadirALista(Double valor){
        listaValoresTotales.add(valor);

        // intValue truncates toward zero, so readings 0.9 and 0.1 both count as the distinct value
        // 0.
        valorActual = valor.intValue();
        if(listaValoresUnicos.length==0){
            listaValoresUnicos = new int[]{valorActual};
        }else{
            //Almacenamos en la lista aquellos que no estén
            if(!inArray(listaValoresUnicos,valorActual)){
                int[] arrayAux = listaValoresUnicos;
                listaValoresUnicos = new int[arrayAux.length+1];
                for(int i=0;i<arrayAux.length;i++){
                    listaValoresUnicos[i] = arrayAux[i];
                }
                listaValoresUnicos[arrayAux.length] = valorActual;
            }
        }
    }

    private boolean inArray(int[] lista, int valor){
        boolean retorno = false;

        for(int valorAux : lista){
            if(valor==valorAux){
                retorno = true;
                break;
            }
        }

        return retorno;
    }

    /**
     * Returns the internal array itself, so changes a caller makes to it also change what
     * tieneSensor sees.
     */
    public int[] getListaValoresUnicos(){
        return listaValoresUnicos;
    }

}
